/*
 * Fetches one page of a seller's sale orders from the Repository and passes it to the
 * other-category view. The Observable goes through the view's initNetLifecycler transformer before
 * subscription. The observer calls setMySaleOrderData with the bean on success and with null on
 * error, so the view hears back in both cases and can stop its indicators.
 */
package com.norlemex.estore.module.fragment.sellorderother;

import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class SellOrderOtherPresenter implements SellOrderOtherContract.Presenter {

    private final SellOrderOtherContract.View mSellOrderOtherView;
    private final Repository mRepository;

    public SellOrderOtherPresenter(SellOrderOtherContract.View sellOrderOtherView, Repository repository) {
        // NullUtils.checkNotNull guards both dependencies when the presenter is built, before any
        // request is made.
        this.mSellOrderOtherView = NullUtils.checkNotNull(sellOrderOtherView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getMySaleOrderByOrder(int userId, String orderTypeId, int pageNum, int pageSize, Integer orderStatus) {
        // The arguments reach the repository unchanged, including a null orderStatus and the
        // category passed as orderTypeId.
        mRepository.getMySaleOrderByOrder(userId, orderTypeId, pageNum, pageSize, orderStatus)
                .compose(mSellOrderOtherView.<SaleOrderByOrderBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SaleOrderByOrderBean>(mSellOrderOtherView) {
                    @Override
                    public void onSuccess(SaleOrderByOrderBean saleOrderByOrderBean) {
                        mSellOrderOtherView.setMySaleOrderData(saleOrderByOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super.onError first keeps the wrapper's own error handling
                        // before the view is told that no page arrived.
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mSellOrderOtherView.setMySaleOrderData(null);
                    }
                });
   }
}
