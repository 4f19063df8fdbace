/*
 * Single-method contract letting implementers supply their own no-argument onBackPressed handling.
 */
package com.norlemex.dialog;

public interface IBackPressed {
	void onBackPressed();
}
