/*
 * Presenter for the success screen that keeps the view and a Repository, each passed through
 * NullUtils.checkNotNull when it is built, and it defines no further methods.
 */
package com.norlemex.estore.module.mine.rechargesuccess;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class RechargeSuccessPresenter implements RechargeSuccessContract.Presenter {
    private final RechargeSuccessContract.View mRechargeSuccessView;
    private final Repository mRepository;

    public RechargeSuccessPresenter(RechargeSuccessContract.View mRechargeSuccessView, Repository mRepository) {
        this.mRechargeSuccessView = NullUtils.checkNotNull(mRechargeSuccessView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }
}
