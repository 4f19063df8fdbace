/*
 * Pairs the store-detail screen's View with its Presenter. Each of the three presenter requests
 * has a matching View success callback that receives the parsed result bean.
 */
package com.norlemex.estore.module.home.storedetails;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.data.bean.StoreDetailBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface StoreDetailsContract {

    interface View extends IBaseView{

        void findProductByIdSuccess(StoreDetailBean common);

        void submitBargainPriceSuccess(CommonBean common);

        /**
         * isAdd is the same flag that was passed to addOrderNews. It comes back unchanged so the
         * view knows which action the response belongs to.
         */
        void addOrderNewsSuccess(OrderNewsBean common, boolean isAdd);
    }

    interface Presenter extends IBasePresenter{

        void findProductById(String entrustId, String userId);

        /**
         * The price and all ids are passed as strings, so any parsing or validation has to happen
         * before this call or on the server.
         */
        void submitBargainPrice(String entrustId, String userId, String price, String fixedpriceBargainId);

        void addOrderNews(String entrustId, String userId, String bargainCount, String entrustOrderId, boolean isAdd);
    }
}
