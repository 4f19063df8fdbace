/*
 * Presenter for the sold-order list: it asks the repository for one page and routes the outcome
 * back to the view, calling setMySaleOrderData with the reply on success and with null on error,
 * so the view's paging logic handles both outcomes.
 */
package com.norlemex.estore.module.fragment.sellordertb;

import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class SellOrderTbPresenter implements SellOrderTbContract.Presenter {

    private final SellOrderTbContract.View mSellOrderTbView;
    private final Repository mRepository;

    public SellOrderTbPresenter(SellOrderTbContract.View sellOrderTbView, Repository repository) {
        mSellOrderTbView = NullUtils.checkNotNull(sellOrderTbView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getMySaleOrderByOrder(int userId, String categoryType, int pageNo, int pageSize, Integer orderStatus) {
        // The view supplies the transformer that is applied to the request stream before
        // subscribing, and it is also passed to the base observer.
        mRepository.getMySaleOrderByOrder(userId, categoryType, pageNo, pageSize, orderStatus)
                .compose(mSellOrderTbView.<SaleOrderByOrderBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SaleOrderByOrderBean>(mSellOrderTbView) {
                    @Override
                    public void onSuccess(SaleOrderByOrderBean saleOrderByOrderBean) {
                        mSellOrderTbView.setMySaleOrderData(saleOrderByOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and only then is the view
                        // told.
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mSellOrderTbView.setMySaleOrderData(null);
                    }
                });


    }

}
