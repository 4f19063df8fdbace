/*
 * Loads the account detail for a user from the Repository and hands it to the fund view. The
 * constructor keeps both collaborators for the presenter's lifetime. Only onSuccess is overridden,
 * so failures follow whatever SimpleWrapperObserver does with the view.
 */
package com.norlemex.estore.module.mine.myfund;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class MyFundPresenter implements MyFundContract.Presenter {
    private final MyFundContract.View mMyFundView;
    private final Repository mRepository;

    public MyFundPresenter(MyFundContract.View rechargeView, Repository repository) {
        this.mMyFundView = NullUtils.checkNotNull(rechargeView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }


    /**
     * 获取账户信息
     * @param userId
     */
    @Override
    public void getAccountDetail(int userId){
        // The view's initNetLifecycler transformer is applied before subscribing, so it governs
        // the whole request; a success simply forwards the bean to setAccountDetailData.
        mRepository.getAccountDetail(userId)
                .compose(mMyFundView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AccountDetailBean>(mMyFundView) {
                    @Override
                    public void onSuccess(AccountDetailBean bean) {
                        mMyFundView.setAccountDetailData(bean);
                    }
                });
    }

}
