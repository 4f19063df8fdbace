/*
 * Declares a public class with no fields or methods.
 */
package com.norlemex.estore.rxjava;

public class EditTextUtils {
}
