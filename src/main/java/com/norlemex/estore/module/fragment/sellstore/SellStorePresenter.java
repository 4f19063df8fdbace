/*
 * Sends the sell-store screen's two requests through the Repository: the quick-sale submission for
 * a phone number and the product count. It hands each successful result to the view. Both requests
 * go through the view's initNetLifecycler transformer and a SimpleWrapperObserver built on the
 * same view, which takes care of failures. The presenter keeps no state of its own.
 */
package com.norlemex.estore.module.fragment.sellstore;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.ProductCountBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * @Title: SellStorePresenter
 * @Package com.norlemex.estore.module.fragment.sellstore
 */
public class SellStorePresenter implements SellStoreContract.Presenter {

    private final SellStoreContract.View mSellStoreView;
    private final Repository mRepository;

    public SellStorePresenter(SellStoreContract.View mSellStoreView, Repository mRepository) {
        this.mSellStoreView = NullUtils.checkNotNull(mSellStoreView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void getSubmitFastSale(String phone) {
        // Only the phone is supplied; the two other request arguments are sent as null.
        mRepository.getSubmitFastSale(phone, null, null)
                .compose(mSellStoreView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CommonBean>(mSellStoreView) {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        mSellStoreView.getSubmitFastSaleSuccess(commonBean);
                    }
                });
    }

    @Override
    public void getProductCount() {
        mRepository.getProductCount()
                .compose(mSellStoreView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<ProductCountBean>(mSellStoreView) {
                    @Override
                    public void onSuccess(ProductCountBean productCountBean) {
                        // The view receives just the count, not the whole bean.
                        mSellStoreView.getProductCountSuccess(productCountBean.getCount());
                    }
                });
    }

}
