/*
 * Turns each request from the funds-guarantee screen into a Repository call. Each call follows the
 * same steps: the Repository observable is composed with the view's initNetLifecycler transformer,
 * then subscribed with a SimpleWrapperObserver built around the same view. Only the onSuccess path
 * is written here, and it hands the decoded bean straight to the matching view callback. The
 * presenter keeps no state of its own besides the view and repository references, so requests are
 * independent and can overlap.
 */
package com.norlemex.estore.module.mine.fundsguarantee;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.FinancialGuranteeNewBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.Md5Util;
import com.norlemex.estore.utils.NullUtils;

public class FundsGuaranteePresenter implements FundsGuaranteeContract.Presenter {

    private final FundsGuaranteeContract.View mFundsGuaranteeView;
    private final Repository mRepository;

    public FundsGuaranteePresenter(FundsGuaranteeContract.View fundsGuaranteeView, Repository repository) {
        // Both collaborators pass through NullUtils.checkNotNull before being stored, and the
        // fields are final, so later methods dereference them without checks.
        mFundsGuaranteeView = NullUtils.checkNotNull(fundsGuaranteeView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getPreparePay(int orderId, int userId) {
        // The repository takes string ids, so each int is converted by concatenation; for example,
        // orderId 42 becomes "42".
        mRepository.getPreparePay(orderId + "", userId + "")
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<PreParePayBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(PreParePayBean data) {
                        mFundsGuaranteeView.getPreparePaySuccess(data);
                    }
                });
    }

    @Override
    public void getAccountDetail(int userId) {
        // Unlike getPreparePay, the userId is passed to the repository as an int.
        mRepository.getAccountDetail(userId)
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AccountDetailBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(AccountDetailBean data) {
                        mFundsGuaranteeView.setAccountDetailData(data);
                    }
                });
    }

    @Override
    public void payFinancialGuranteeNew(int userId, int orderId, Integer couponId, double payPrice, int payGuranPrice, Integer voucher, String payPasswod) {
        // The password is hashed with Md5Util.getMD5(payPasswod, true) before it reaches the
        // repository, so only the hash is sent on. couponId and voucher are forwarded unchanged,
        // including when they are null.
        mRepository.payFinancialGuranteeNew(userId, orderId, couponId, payPrice, payGuranPrice, voucher, Md5Util.getMD5(payPasswod, true))
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<FinancialGuranteeNewBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(FinancialGuranteeNewBean data) {
                        mFundsGuaranteeView.getFinancialGuranteeNewData(data);
                    }
                });
    }

    @Override
    public void payFinancialGuranteeNewOther(int userId, int orderId, Integer couponId, double payPrice, int payGuranPrice, Integer voucher, String payPasswod) {
        // Differs from payFinancialGuranteeNew only in which repository method it calls. Both
        // deliver to getFinancialGuranteeNewData, so the view cannot tell from the callback which
        // path produced the result.
        mRepository.payFinancialGuranteeNewOther(userId, orderId, couponId, payPrice, payGuranPrice, voucher, Md5Util.getMD5(payPasswod, true))
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<FinancialGuranteeNewBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(FinancialGuranteeNewBean data) {
                        mFundsGuaranteeView.getFinancialGuranteeNewData(data);
                    }
                });
    }
}
