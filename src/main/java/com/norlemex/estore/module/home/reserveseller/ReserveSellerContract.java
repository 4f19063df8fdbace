/*
 * Pairs the reserve-seller screen's callbacks with the presenter requests behind them; in
 * ReserveSellerPresenter each request, on success, ends in the matching View method.
 */
package com.norlemex.estore.module.home.reserveseller;

import com.norlemex.estore.data.bean.CommonCodeBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.request.OrderPayRequestBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
* @Description: 预定卖家协议类
*/

public interface ReserveSellerContract {

  interface View extends IBaseView {
    void getPreparePaySuccess(PreParePayBean bean);

    /**
     * Shared success callback for all three submit methods; type carries Cons.TAO_BAO,
     * Cons.TIAN_MAO or Cons.QI_TA to say which submit ran.
     */
    void payMyOrderNewTaoBaoSuccess(CommonCodeBean bean, String type);
    void setUserData(UserStatusBean bean);

  }

  /**
   * Requests are asynchronous and return nothing; results arrive only through the View callbacks.
   */
  interface Presenter extends IBasePresenter {

    /**
     * 营销获取订单支付信息
     * @param orderId String
     * @param orderType String
     */
    void getPreparePay(final String orderId, final String orderType);

    /**
     * 营销一键下单淘宝活动提交订单
     *
     * @param bean OrderPayRequestBean
     */
    void payMyOrderNewTaoBao(final OrderPayRequestBean bean);

    /**
     * 营销一键下单天猫活动提交订单
     *
     * @param bean OrderPayRequestBean
     */
    void payMyOrderNewTianMao(final OrderPayRequestBean bean);

    /**
     * 营销一键下单其他活动提交订单
     *
     * @param bean OrderPayRequestBean
     */
    void payMyOrderNewOther(final OrderPayRequestBean bean);

    //获取用户状态
    void getUserStatus(final int userId);
  }

}
