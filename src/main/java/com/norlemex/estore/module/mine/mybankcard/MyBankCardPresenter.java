/*
 * Turns view requests into repository calls and passes each successful reply back to the view.
 * Both methods compose the repository stream with the view's initNetLifecycler transformer. Each
 * then subscribes with a SimpleWrapperObserver built on the view, and only onSuccess is
 * overridden, forwarding the bean unchanged.
 */
package com.norlemex.estore.module.mine.mybankcard;

import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.DefaultBankBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class MyBankCardPresenter implements MyBankCardContract.Presenter {

    private final MyBankCardContract.View mMyBankCardView;
    private final Repository mRepository;

    public MyBankCardPresenter(MyBankCardContract.View bankCardView, Repository repository) {
        // Both references pass through NullUtils.checkNotNull and are final, so they stay fixed
        // for the presenter's life.
        mMyBankCardView = NullUtils.checkNotNull(bankCardView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getCard(int userId) {
        // compose comes before subscribe, so the view's lifecycle transformer wraps the whole
        // request.
        mRepository.getCard(userId)
                .compose(mMyBankCardView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<BankCardBean>(mMyBankCardView) {
                    @Override
                    public void onSuccess(BankCardBean bankCardBean) {
                        mMyBankCardView.getBankCardData(bankCardBean);
                    }
                });
    }

    @Override
    public void setDefaultBank(int userId, int cardId) {
        // The reply goes to getDefaultBankData; the view is not asked to refetch the card list
        // here.
        mRepository.setDefaultBank(userId, cardId)
                .compose(mMyBankCardView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<DefaultBankBean>(mMyBankCardView) {
                    @Override
                    public void onSuccess(DefaultBankBean defaultBankBean) {
                        mMyBankCardView.getDefaultBankData(defaultBankBean);
                    }
                });
    }

}
