/*
 * Callback that receives an Update object with a boolean flag.
 */
package com.norlemex.estore.util;

import com.norlemex.estore.entity.Update;

/**
 * Description: 自动更新接口回调
 */
public interface UpdateCallBack {

    public void setUpdateCallBack(boolean isAutoUpdate,Update update);
}
