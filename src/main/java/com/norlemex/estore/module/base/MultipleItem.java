package com.norlemex.estore.module.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型的Item
 */
public abstract class MultipleItem implements MultiItemEntity {

}
