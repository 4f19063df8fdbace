/*
 * Pairs the sale-store screen's view and presenter types; neither adds anything beyond its base
 * interface.
 */
package com.norlemex.estore.module.mine.salestore;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SaleOnlineStoreContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
    }
}
