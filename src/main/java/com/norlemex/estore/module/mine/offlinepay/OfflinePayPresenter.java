/*
 * Submits an offline bank-transfer recharge and hands the server's reply back to the screen. The
 * constructor rejects a null view or repository. subRechargeByBank forwards every form field
 * unchanged to Repository, ties the resulting stream to the view's network lifecycle and delivers
 * the SubRechargeByBankBean through setRechargeByBankData.
 */
package com.norlemex.estore.module.mine.offlinepay;

import com.norlemex.estore.data.bean.SubRechargeByBankBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class OfflinePayPresenter implements OfflinePayContract.Presenter {

    private final Repository mRepository;
    private final OfflinePayContract.View mOfflinePayView;

    public OfflinePayPresenter(OfflinePayContract.View indexView, Repository repository) {
        this.mOfflinePayView = NullUtils.checkNotNull(indexView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }


    @Override
    public void subRechargeByBank(int userId, String paymentAccount, String payBank, String transferNum, String selectTime, String transferName, String remark, String mImagePath) {
        // Only the success path is handled here; any other outcome is left to
        // SimpleWrapperObserver, which is given the view so it can report to it.
        mRepository.subRechargeByBank(userId, paymentAccount, payBank, transferNum, selectTime, transferName, remark, mImagePath)
                .compose(mOfflinePayView.<SubRechargeByBankBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SubRechargeByBankBean>(mOfflinePayView) {
                    @Override
                    public void onSuccess(SubRechargeByBankBean subRechargeByBankBean) {
                        mOfflinePayView.setRechargeByBankData(subRechargeByBankBean);

                    }
                });
    }
}
