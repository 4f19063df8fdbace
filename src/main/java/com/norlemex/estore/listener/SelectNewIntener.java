/*
 * Lets an implementer receive the PopwindowSelect callbacks it should report selection changes to.
 */
package com.norlemex.estore.listener;

public interface SelectNewIntener {
    public void setmPopwindowSelect(PopwindowSelect mPopwindowSelect);
}
