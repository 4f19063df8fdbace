/*
 * Presenter for the sell-shop-order screen that holds its view and the data Repository. Both
 * constructor arguments pass through NullUtils.checkNotNull before they are stored, and the class
 * defines no other methods.
 */
package com.norlemex.estore.module.mine.sellshoporder;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class SellShopOrderPresenter implements SellShopOrderContract.Presenter {

    private final Repository mRepository;
    private final SellShopOrderContract.View mSellShopOrderView;

    public SellShopOrderPresenter(SellShopOrderContract.View sellShopOrderView, Repository repository) {
        this.mSellShopOrderView = NullUtils.checkNotNull(sellShopOrderView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

}
