/*
 * Single-method callback contract: implementers supply a no-argument, no-result setCancelCallBack.
 */
package com.norlemex.dialog;

public interface DialogCallBack {
	void setCancelCallBack();
}
