/*
 * Pairs a presenter that requests one page of the user's products for sale with a view that
 * receives each reply.
 */
package com.norlemex.estore.module.fragment.salestore;

import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SaleStoreFragmentContract  {
    interface Presenter extends IBasePresenter {
        /**
         * productStatus is boxed so callers can pass null.
         */
        void getMySaleProduct(int userId, Integer productStatus, int pageNo, int pageSize);
    }
    interface View extends IBaseView {
        void setMySaleProductData(MySaleProductBean mySaleProductBean);
    }
}
