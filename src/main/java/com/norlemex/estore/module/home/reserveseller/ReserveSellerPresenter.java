/*
 * Presenter that turns reserve-seller screen requests into Repository calls and hands successful
 * results back to the view. Every method follows one path: build the Repository observable,
 * compose it with the view's initNetLifecycler transformer, then subscribe a SimpleWrapperObserver
 * built around the view, whose onSuccess forwards the result. The three order-submit methods send
 * the same request fields and differ only in the Repository endpoint and the type constant given
 * to the shared success callback.
 */
package com.norlemex.estore.module.home.reserveseller;

import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.data.bean.CommonCodeBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.request.OrderPayRequestBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class ReserveSellerPresenter implements ReserveSellerContract.Presenter {
  private final Repository mRepository;

  private final ReserveSellerContract.View mReserveSellerView;

  /**
   * Both dependencies pass through NullUtils.checkNotNull and its return values are stored; being
   * final, one presenter serves one view for its whole life.
   */
  public ReserveSellerPresenter(ReserveSellerContract.View view, Repository repository) {
    this.mReserveSellerView = NullUtils.checkNotNull(view);
    this.mRepository = NullUtils.checkNotNull(repository);
  }

  @Override
  public void getPreparePay(String orderId, String orderType) {
    // Composed before subscribe so the view's transformer wraps the whole request chain.
    mRepository.getPreparePay(orderId, orderType)
            .compose(mReserveSellerView.initNetLifecycler())
            .subscribe(new SimpleWrapperObserver<PreParePayBean>(mReserveSellerView) {
              @Override
              public void onSuccess(PreParePayBean bean) {
                mReserveSellerView.getPreparePaySuccess(bean);
              }
            });

  }

  @Override
  public void getUserStatus(int userId) {
    mRepository.getUserStatus(userId)
            .compose(mReserveSellerView.initNetLifecycler())
            .subscribe(new SimpleWrapperObserver<UserStatusBean>(mReserveSellerView) {
              @Override
              public void onSuccess(UserStatusBean userStatusBean) {
                mReserveSellerView.setUserData(userStatusBean);
              }
            });
  }


  @Override
  public void payMyOrderNewTaoBao(OrderPayRequestBean bean) {
    // A null bean fails at the first getter, before any request is built. The pay password goes
    // through Md5Util.getMD5 with true and only that result is sent; the other fields go from bean
    // unchanged.
    mRepository.payMyOrderNewTaoBao(bean.getOrderId()
            , bean.getMemberId()
            , bean.getCouponIds()
            , bean.getEndpayPrice()
            , bean.getVoucher()
            , Md5Util.getMD5(bean.getPayPassword(), true)
    )
            .compose(mReserveSellerView.initNetLifecycler())
            .subscribe(new SimpleWrapperObserver<CommonCodeBean>(mReserveSellerView) {
              @Override
              public void onSuccess(CommonCodeBean commonCodeBean) {
                // Cons.TAO_BAO tells the view this result came from the TaoBao submit.
                mReserveSellerView.payMyOrderNewTaoBaoSuccess(commonCodeBean, Cons.TAO_BAO);
              }
            });
  }

  @Override
  public void payMyOrderNewTianMao(OrderPayRequestBean bean) {
    mRepository.payMyOrderNewTianMao(bean.getOrderId()
            , bean.getMemberId()
            , bean.getCouponIds()
            , bean.getEndpayPrice()
            , bean.getVoucher()
            , Md5Util.getMD5(bean.getPayPassword(), true)
    )
            .compose(mReserveSellerView.initNetLifecycler())
            .subscribe(new SimpleWrapperObserver<CommonCodeBean>(mReserveSellerView) {
              @Override
              public void onSuccess(CommonCodeBean commonCodeBean) {
                // Reuses the TaoBao-named callback; only Cons.TIAN_MAO marks this as the TianMao
                // submit.
                mReserveSellerView.payMyOrderNewTaoBaoSuccess(commonCodeBean, Cons.TIAN_MAO);
              }
            });
  }

  @Override
  public void payMyOrderNewOther(OrderPayRequestBean bean) {
    mRepository.payMyOrderNewOther(bean.getOrderId()
            , bean.getMemberId()
            , bean.getCouponIds()
            , bean.getEndpayPrice()
            , bean.getVoucher()
            , Md5Util.getMD5(bean.getPayPassword(), true)
    )
            .compose(mReserveSellerView.initNetLifecycler())
            .subscribe(new SimpleWrapperObserver<CommonCodeBean>(mReserveSellerView) {
              @Override
              public void onSuccess(CommonCodeBean commonCodeBean) {
                // Same shared callback, with Cons.QI_TA marking the submit for other activities.
                mReserveSellerView.payMyOrderNewTaoBaoSuccess(commonCodeBean, Cons.QI_TA);
              }
            });
  }
}
