/*
 * Forwards a bank-card binding request to the repository and hands the resulting AddCardBean to
 * the view through addCardData.
 */
package com.norlemex.estore.module.mine.bindcard;

import com.norlemex.estore.data.bean.AddCardBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class BindBankCardPresenter implements BindBankCardContract.Presenter {
    private final BindBankCardContract.View mBindBankCardView;
    private final Repository mRepository;

    public BindBankCardPresenter(BindBankCardContract.View bindBankCardView, Repository repository) {
        this.mBindBankCardView = NullUtils.checkNotNull(bindBankCardView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void addCard(int userId, String khName, int bankId, String bankBranch, String cardNum) {
        // Arguments pass to the repository in the same order they arrive. The view's
        // initNetLifecycler transformer is applied before subscribing, and only onSuccess is
        // overridden, so errors and other outcomes are handled inside SimpleWrapperObserver, which
        // also holds the view.
        mRepository.addCard(userId, khName, bankId, bankBranch, cardNum)
                .compose(mBindBankCardView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AddCardBean>(mBindBankCardView) {
                    @Override
                    public void onSuccess(AddCardBean bean) {
                        mBindBankCardView.addCardData(bean);
                    }
                });
    }
}
