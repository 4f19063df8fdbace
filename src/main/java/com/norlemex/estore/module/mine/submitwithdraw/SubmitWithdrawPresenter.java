/*
 * Presenter for the withdrawal result page that makes no repository call: getWithdrawData goes
 * straight back to the view, which builds the status list itself. The constructor still requires a
 * non-null repository.
 */
package com.norlemex.estore.module.mine.submitwithdraw;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class SubmitWithdrawPresenter implements SubmitWithdrawContract.Presenter {
    private final Repository mRepository;
    private final SubmitWithdrawContract.View mSubmitWithdrawView;

    public SubmitWithdrawPresenter(SubmitWithdrawContract.View mSubmitWithdrawView, Repository repository) {
        this.mSubmitWithdrawView = NullUtils.checkNotNull(mSubmitWithdrawView);
        this.mRepository =  NullUtils.checkNotNull(repository);
    }

    @Override
    public void getWithdrawData() {
        mSubmitWithdrawView.setWithdrawData();
    }
}
