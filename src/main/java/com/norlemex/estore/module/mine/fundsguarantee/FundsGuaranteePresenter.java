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
        mFundsGuaranteeView = NullUtils.checkNotNull(fundsGuaranteeView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getPreparePay(int module, int modelId) {
        mRepository.getPreparePay(module + "", modelId + "")
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<PreParePayBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(PreParePayBean data) {
                        mFundsGuaranteeView.getPreparePaySuccess(data);
                    }
                });
    }

    @Override
    public void getAccountDetail(int couponId) {
        mRepository.getAccountDetail(couponId)
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AccountDetailBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(AccountDetailBean data) {
                        mFundsGuaranteeView.setAccountDetailData(data);
                    }
                });
    }

    @Override
    public void payFinancialGuranteeNew(int id, int financialGuranteeBailId, Integer couponId, double payPrice, int status, Integer voucherId, String payPasswod) {
        mRepository.payFinancialGuranteeNew(id, financialGuranteeBailId, couponId, payPrice, status, voucherId, Md5Util.getMD5(payPasswod, true))
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<FinancialGuranteeNewBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(FinancialGuranteeNewBean data) {
                        mFundsGuaranteeView.getFinancialGuranteeNewData(data);
                    }
                });
    }

    @Override
    public void payFinancialGuranteeNewOther(int id, int financialGuranteeBailId, Integer couponId, double payPrice, int status, Integer voucherId, String payPasswod) {
        mRepository.payFinancialGuranteeNewOther(id, financialGuranteeBailId, couponId, payPrice, status, voucherId, Md5Util.getMD5(payPasswod, true))
                .compose(mFundsGuaranteeView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<FinancialGuranteeNewBean>(mFundsGuaranteeView) {
                    @Override
                    public void onSuccess(FinancialGuranteeNewBean data) {
                        mFundsGuaranteeView.getFinancialGuranteeNewData(data);
                    }
                });
    }
}
