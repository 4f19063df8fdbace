package com.chad.library.adapter.base.entity;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served), written from this app's callers. */
public interface MultiItemEntity {
    int getItemType();
}
