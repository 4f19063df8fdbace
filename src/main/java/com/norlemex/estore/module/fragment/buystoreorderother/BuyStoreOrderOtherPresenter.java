/*
 * Implements the presenter side. Each request method calls the Repository, binds the stream
 * through the view's initNetLifecycler, and hands the reply bean to the matching view callback
 * from a SimpleWrapperObserver built on the view. Only the order-page request overrides onError,
 * so the removal and alipayLoan callbacks run only from onSuccess.
 */
package com.norlemex.estore.module.fragment.buystoreorderother;

import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class BuyStoreOrderOtherPresenter implements BuyStoreOrderOtherContract.Presenter {

  private final Repository mRepository;
  /**
   * The view is the target of replies, the source of the lifecycle transformer and the context
   * passed to each observer.
   */
  private final BuyStoreOrderOtherContract.View mBuyStoreOrderOtherView;

  public BuyStoreOrderOtherPresenter(BuyStoreOrderOtherContract.View buyStoreOrderOtherView,
      Repository repository) {
    mBuyStoreOrderOtherView = NullUtils.checkNotNull(buyStoreOrderOtherView);
    mRepository = NullUtils.checkNotNull(repository);
  }

  /**
   * pageNo and orderStatus pass to the Repository unchanged; the fragment supplies null for
   * orderStatus when its status is -1.
   */
  @Override
  public void getMyOrderData(int userId, String type, int pageNo, int pageSize, Integer orderStatus) {
    // A failure reaches the view as a null reply, after SimpleWrapperObserver's message.
    mRepository.getMyOrderData(userId, type, pageNo, pageSize, orderStatus)
        .compose(mBuyStoreOrderOtherView.initNetLifecycler())
        .subscribe(new SimpleWrapperObserver<OrderStoreBean>(mBuyStoreOrderOtherView) {
          @Override
          public void onSuccess(OrderStoreBean orderStoreBean) {
            mBuyStoreOrderOtherView.setMyOrderData(orderStoreBean);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // a failed call is handled as a reply that brought no page
            mBuyStoreOrderOtherView.setMyOrderData(null);
          }
        });
  }

  @Override
  public void myOrderRemove(int orderId) {
    // The view hears of a removal only on success, and its setMyOrderRemoveData then picks the
    // toast from the reply's status field.
    mRepository.myOrderRemove(orderId)
        .compose(mBuyStoreOrderOtherView.initNetLifecycler())
        .subscribe(new SimpleWrapperObserver<OrderRemoveBean>(mBuyStoreOrderOtherView) {
          @Override
          public void onSuccess(OrderRemoveBean orderRemoveBean) {
            mBuyStoreOrderOtherView.setMyOrderRemoveData(orderRemoveBean);
          }
        });
  }

  @Override
  public void alipayLoan(int orderId, int userId) {
    mRepository.alipayLoan(orderId, userId)
        .compose(mBuyStoreOrderOtherView.initNetLifecycler())
        .subscribe(new SimpleWrapperObserver<LoanMallNewBean>(mBuyStoreOrderOtherView) {
          @Override
          public void onSuccess(LoanMallNewBean loanMallNewBean) {
            mBuyStoreOrderOtherView.setAlipayLoanData(loanMallNewBean);
          }
        });
  }
}
