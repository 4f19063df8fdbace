/*
 * Constructed with the buy-order view and the repository, each passed through
 * NullUtils.checkNotNull; BuyStoreOrderContract.Presenter adds no methods, and this class declares
 * none beyond its constructor.
 */
package com.norlemex.estore.module.mine.buystoreorder;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

/**
 * Holds only the view and repository.
 */
public class BuyStoreOrderPresenter implements BuyStoreOrderContract.Presenter {

    private final Repository mRepository;
    private final BuyStoreOrderContract.View mBuyStoreOrderView;

    public BuyStoreOrderPresenter(BuyStoreOrderContract.View buyStoreOrderView, Repository repository) {
        this.mBuyStoreOrderView = NullUtils.checkNotNull(buyStoreOrderView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

}
