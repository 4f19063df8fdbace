package com.contrarywind.adapter;

/**
 * Stand-in for Android-PickerView's WheelAdapter (com.contrarywind, not served): the items a
 * WheelView lists.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
