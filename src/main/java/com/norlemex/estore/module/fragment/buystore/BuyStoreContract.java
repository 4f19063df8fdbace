/*
 * Pairs a presenter and a view interface built on the shared list contracts: the presenter fetches
 * product pages, either default or from a search bean, with a refresh flag, and the view receives
 * the default result plus scroll and visibility calls.
 */
package com.norlemex.estore.module.fragment.buystore;

import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.request.BuyShoreSearchBean;
import com.norlemex.estore.module.base.IListPresenter;
import com.norlemex.estore.module.base.IListView;

public interface BuyStoreContract {
    interface Presenter extends IListPresenter {
        void getDefaultProduct(boolean isRefresh);

        void getProductPage(BuyShoreSearchBean buyShoreSearchBean,boolean isRefresh);

        void setmBuyShoreSearchBean(BuyShoreSearchBean mBuyShoreSearchBean);
    }
    interface View extends IListView {
        void getDefaultProductSuceess(BuyCarProductListBean buyCarProductListBean);
        void scollByTop();
        void setFindStoreVisable(boolean visable);
    }
}
