package com.norlemex.estore.module.base;

/**
 * Description:<p>列表当前页面控制，包括加载更多、刷新</p>
 */
public interface IListPresenter extends IBasePresenter {

    /**
     * 加载数据
     * @param refresh 是否刷新
     */
    void loadData(boolean refresh);

    /**
     * 刷新
     */
    void refreshData();
}
