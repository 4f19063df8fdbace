/*
 * Sends one recharge request to the repository and gives its single outcome to the view. The
 * constructor rejects a null view or repository through NullUtils. Success hands the bean over
 * unchanged, so the view decides what status codes mean. Errors are first handled by
 * SimpleWrapperObserver, which is built with the same view.
 */
package com.norlemex.estore.module.mine.alipay;

import com.norlemex.estore.data.bean.SubRechargeByAlipayBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class AliPayPresenter implements AliPayContract.Presenter {
    private final AliPayContract.View mAliPayView;
    private final Repository mRepository;

    public AliPayPresenter(AliPayContract.View mAliPayView, Repository mRepository) {
        this.mAliPayView = NullUtils.checkNotNull(mAliPayView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void subRechargeByAlipay(int userId, double rechargeMoney, String rechargeTime, String aliName, String aliNo, String remark) {
        // The view's transformer is applied before subscribing. A failure reaches the view as a
        // null bean, after SimpleWrapperObserver's message.
        mRepository.subRechargeByAlipay(userId, rechargeMoney, rechargeTime, aliName, aliNo, remark)
                .compose(mAliPayView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SubRechargeByAlipayBean>(mAliPayView) {
                    @Override
                    public void onSuccess(SubRechargeByAlipayBean bean) {
                        // The bean is forwarded as received, so duplicate-submission and other
                        // non-zero statuses also arrive through this success path.
                        mAliPayView.setsubRechargeByAlipayData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The null call is what makes the view show its failure toast and
                        // re-enable submit.
                        mAliPayView.setsubRechargeByAlipayData(null);
                    }
                });
    }
}
