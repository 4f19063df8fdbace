/*
 * Loads the order for a product and passes it to the order-detail view. The constructor rejects a
 * null view or repository. getOrderNewsByProductId asks Repository, binds the request to the
 * view's network lifecycle and, on success, calls getOrderNewsByProductIdData with the reply.
 */
package com.norlemex.estore.module.mine.orderdetails;

import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    private final Repository mRepository;
    private final OrderDetailContract.View mOrderDetailView;

    public OrderDetailPresenter(OrderDetailContract.View indexView, Repository repository) {
        this.mOrderDetailView = NullUtils.checkNotNull(indexView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }


    @Override
    public void getOrderNewsByProductId(int productId) {
        // Only success is handled here; the reply is passed on even when it holds no order,
        // leaving that check to the view.
        mRepository.getOrderNewsByProductId(productId)
                .compose(mOrderDetailView.<OrderNewsByProductBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<OrderNewsByProductBean>(mOrderDetailView) {
                    @Override
                    public void onSuccess(OrderNewsByProductBean orderNewsByProductBean) {
                        mOrderDetailView.getOrderNewsByProductIdData(orderNewsByProductBean);

                    }
                });
    }
}
