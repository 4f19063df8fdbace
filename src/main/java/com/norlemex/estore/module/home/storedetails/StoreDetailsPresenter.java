/*
 * Forwards store-detail requests from the screen to the Repository and reports results back to the
 * same view. Each method takes the repository call, composes it with the view's initNetLifecycler
 * transformer and subscribes a SimpleWrapperObserver built on the view. On success, that observer
 * calls the matching View callback. Only onSuccess is overridden, so failures are left to
 * SimpleWrapperObserver's own handling of the view. No state is kept between calls, and each call
 * starts an independent subscription.
 */
package com.norlemex.estore.module.home.storedetails;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.data.bean.StoreDetailBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class StoreDetailsPresenter implements StoreDetailsContract.Presenter {

    private final Repository mRepository;
    /**
     * The same view both supplies the lifecycle transformer and receives every result.
     */
    private final StoreDetailsContract.View mStoreDetailsView;

    /**
     * Both arguments go through NullUtils.checkNotNull before being stored in the final fields.
     */
    public StoreDetailsPresenter(StoreDetailsContract.View View,Repository mRepository) {
        this.mStoreDetailsView = NullUtils.checkNotNull(View);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void findProductById(String entrustId, String userId) {
        // compose comes before subscribe, so the view's transformer wraps the request before the
        // observer sees any item.
        mRepository.findProductById(entrustId, userId).compose(mStoreDetailsView.<StoreDetailBean>initNetLifecycler()).subscribe(new SimpleWrapperObserver<StoreDetailBean>(mStoreDetailsView) {
            @Override
            public void onSuccess(StoreDetailBean common) {
                mStoreDetailsView.findProductByIdSuccess(common);
            }
        });
    }

    @Override
    public void submitBargainPrice(String entrustId, String userId, String price, String fixedpriceBargainId) {
        // The arguments are passed to the repository unchanged, with no checks in this presenter.
        mRepository.submitBargainPrice(entrustId, userId, price, fixedpriceBargainId).compose(mStoreDetailsView.<CommonBean>initNetLifecycler()).subscribe(new SimpleWrapperObserver<CommonBean>(mStoreDetailsView) {
            @Override
            public void onSuccess(CommonBean common) {
                mStoreDetailsView.submitBargainPriceSuccess(common);
            }
        });
    }

    @Override
    public void addOrderNews(String entrustId, String userId, String bargainCount, String entrustOrderId,boolean isAdd) {
        // isAdd is not sent to the repository. The anonymous observer captures it so the matching
        // callback can return it.
        mRepository.addOrderNews(entrustId, userId, bargainCount, entrustOrderId).compose(mStoreDetailsView.<OrderNewsBean>initNetLifecycler()).subscribe(new SimpleWrapperObserver<OrderNewsBean>(mStoreDetailsView) {
            @Override
            public void onSuccess(OrderNewsBean common) {
                // If several addOrderNews calls are in flight, each response is paired with the
                // isAdd of its own call.
                mStoreDetailsView.addOrderNewsSuccess(common,isAdd);
            }
        });
    }
}
