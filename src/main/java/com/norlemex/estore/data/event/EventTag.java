package com.norlemex.estore.data.event;

/**
 * 发布或者关注事件标识
 */
public enum EventTag {

    /**
     * Constants are compared by identity. Appending keeps existing ordinals, while inserting or
     * reordering shifts every later one, which matters wherever an ordinal is stored.
     */
    startGoIndexOther,
    loginout,//退出登录
    loginSuccess,//登陆成功的通知
    registerSuccess,//注册成功之后的通知
    payPwdInput,//支付密码输入
    PayFinancial,
    selectCounponId,//选择优惠券
    selectVoucher,
    payPwdSuccess,//支付密码修改成功
    MsgReadSuccess,//阅读消息通知
    aliPaySelectTime,
    aliPayRechargeSuccess,//支付宝充值成功
    rechargeByBankSuccess,//银行充值成功
    withdrewSuccess,//提现成功
    serachKeyWords,//搜索的关键字
    selectBank,//选择银行
    addBankSuccess,//添加银行卡成功
    selectBankCard,//选择银行卡
    togoout,
    rechargeSuccessBack,//充值成功通知
    refreshBuyStoreOrderData,//通知购买订单刷新
    refreshSellShopOrderData,//通知出售订单刷新
    realNameAuthentication,//实名认证
    cancelOrder,//取消订单
    cancelOrder2,
    cancelOrder3,
    confirmReceipt,//确认收款
    orderNewsToList,
    buyStoreOrderType,
    SetRealNameCancel,//关闭实名认证提示
    orderSwitchAll,
}
