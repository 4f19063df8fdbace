package com.norlemex.estore.module.mine.buystoreorder;

import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * The view and presenter add nothing beyond their base interfaces; the order lists load in their
 * fragments.
 */
public interface BuyStoreOrderContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
