/*
 * Presenter that only stores its view and repository, each passed through
 * `NullUtils.checkNotNull`; it defines no behaviour of its own.
 */
package com.norlemex.estore.module.mine.salestore;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class SaleOnlineStorePresenter implements SaleOnlineStoreContract.Presenter {
    private final SaleOnlineStoreContract.View mSaleOnlineStoreView;
    private final Repository mRepository;

    public SaleOnlineStorePresenter(SaleOnlineStoreContract.View SaleOnlineStoreView, Repository repository) {
        mSaleOnlineStoreView = NullUtils.checkNotNull(SaleOnlineStoreView);
        mRepository = NullUtils.checkNotNull(repository);
    }
}
