/*
 * Contract for the sell-store screen: the presenter submits a phone number for a quick sale and
 * fetches a count, and each request is answered by a matching view callback.
 */
package com.norlemex.estore.module.fragment.sellstore;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SellStoreContract {

    interface View extends IBaseView {
        void getSubmitFastSaleSuccess(CommonBean commonBean);

        void getProductCountSuccess(int currentNum);
    }

    interface Presenter extends IBasePresenter {

        void getSubmitFastSale(String mobile);

        void getProductCount();
    }
}
