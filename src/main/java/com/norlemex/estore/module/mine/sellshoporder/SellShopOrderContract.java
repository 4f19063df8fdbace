/*
 * Pairs an empty view interface with an empty presenter interface for the sell-shop-order screen,
 * built on the shared base interfaces.
 */
package com.norlemex.estore.module.mine.sellshoporder;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SellShopOrderContract {

    interface View extends IBaseView {


    }

    interface Presenter extends IBasePresenter {


    }
}
