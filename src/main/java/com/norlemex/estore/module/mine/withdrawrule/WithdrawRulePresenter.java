/*
 * Holds the withdraw-rule view and repository, each passed through NullUtils.checkNotNull. It
 * declares nothing beyond the constructor, since the screen only shows a local page.
 */
package com.norlemex.estore.module.mine.withdrawrule;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class WithdrawRulePresenter implements WithdrawRuleContract.Presenter{
    private final WithdrawRuleContract.View mWithdrawRuleView;

    private final Repository mRepository;

    public WithdrawRulePresenter(WithdrawRuleContract.View view, Repository repository) {
        this.mWithdrawRuleView = NullUtils.checkNotNull(view);
        this.mRepository = NullUtils.checkNotNull(repository);
    }
}
