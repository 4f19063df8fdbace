/*
 * Presenter for the unbind screen. It passes the view and the repository through
 * NullUtils.checkNotNull before storing them and declares no further methods.
 */
package com.norlemex.estore.module.mine.unbind;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

/**
 * 解绑银行卡
 **/
public class UnbindBankCardPresenter implements UnbindBankCardContract.Presenter {
    private  final Repository mRepository;
    private  final UnbindBankCardContract.View mUnbindBankCardView;

    public UnbindBankCardPresenter(UnbindBankCardContract.View unbindBankCardView, Repository repository) {
        mUnbindBankCardView = NullUtils.checkNotNull(unbindBankCardView);
        mRepository = NullUtils.checkNotNull(repository);
    }
}
