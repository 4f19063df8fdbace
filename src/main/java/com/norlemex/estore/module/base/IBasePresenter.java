/*
 * Marker interface with no methods; IListPresenter extends it as the common presenter supertype.
 */
package com.norlemex.estore.module.base;

public interface IBasePresenter {
}
