package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (vlayout is served only for the support library): says how
 * one sub-adapter's block of items is laid out. See layout.LinearLayoutHelper and
 * layout.GridLayoutHelper.
 */
public abstract class LayoutHelper {
}
