/*
 * Presenter for the recharge screen that keeps the view and a Repository, both checked non-null
 * when it is built; it has no other behaviour.
 */
package com.norlemex.estore.module.mine.recharge;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class RechargePresenter implements RechargeContract.Presenter {

    private final RechargeContract.View mRechargeView;
    private final Repository mRepository;

    public RechargePresenter(RechargeContract.View mRechargeView, Repository mRepository) {
        this.mRechargeView = NullUtils.checkNotNull(mRechargeView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }
}
