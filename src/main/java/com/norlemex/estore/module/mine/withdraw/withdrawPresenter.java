/*
 * Turns each request from the withdraw view into a Repository call and passes a successful result
 * to the matching view callback. Each method applies the view's initNetLifecycler transformer to
 * the stream, then subscribes a SimpleWrapperObserver built on the view. The observer keeps any
 * non-success handling, so only onSuccess is written here. The presenter keeps no state beyond its
 * two final references, so the four requests are independent and may be called in any order or
 * repeated.
 */
package com.norlemex.estore.module.mine.withdraw;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.bean.WithdrawBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class withdrawPresenter implements withdrawContract.Presenter {

    private final withdrawContract.View mwithdrawView;

    private final Repository mRepository;

    /**
     * Both arguments pass through NullUtils.checkNotNull before being stored, and the final fields
     * fix them for the presenter's lifetime.
     */
    public withdrawPresenter(withdrawContract.View withdrawView, Repository mRepository) {
        this.mwithdrawView = NullUtils.checkNotNull(withdrawView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void getCard(int userId) {
        // The transformer is applied before subscribe, so it wraps the whole request.
        mRepository.getCard(userId)
                .compose(mwithdrawView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<BankCardBean>(mwithdrawView) {
                    @Override
                    public void onSuccess(BankCardBean data) {
                        mwithdrawView.getBankCardData(data);
                    }
                });
    }

    @Override
    public void getAccountDetail(int uid) {
        mRepository.getAccountDetail(uid)
                .compose(mwithdrawView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AccountDetailBean>(mwithdrawView) {
                    @Override
                    public void onSuccess(AccountDetailBean mData) {
                        mwithdrawView.setAccountDetailData(mData);
                    }
                });
    }

    @Override
    public void withdraw(int uid, double money, String password) {
        // The repository receives only the MD5 hash from Md5Util.getMD5, never the password as
        // typed.
        mRepository.withdraw(uid, money, Md5Util.getMD5(password, false))
                .compose(mwithdrawView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<WithdrawBean>(mwithdrawView) {
                    @Override
                    public void onSuccess(WithdrawBean mData) {
                        mwithdrawView.setWithdrawData(mData);
                    }
                });
    }

    @Override
    public void getUserStatus(int userId) {
        mRepository.getUserStatus(userId)
                .compose(mwithdrawView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<UserStatusBean>(mwithdrawView) {
                    @Override
                    public void onSuccess(UserStatusBean data) {
                        mwithdrawView.setUserData(data);
                    }
                });
    }


}
