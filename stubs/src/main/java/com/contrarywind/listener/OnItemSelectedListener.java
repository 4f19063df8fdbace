package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind, not served): the
 * wheel came to rest on another item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
