package com.norlemex.estore.module.mine.balancepay;

import com.norlemex.estore.data.bean.DealDetailRecordBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * 收支明细
 */
public class BalanceAndPayPresenter implements BalanceAndPayContract.Presenter {
    private final BalanceAndPayContract.View mBalanceAndPayView;
    private final Repository mRepository;

    /**
     * Both collaborators are required; null is rejected here.
     */
    public BalanceAndPayPresenter(BalanceAndPayContract.View mBalanceAndPayView, Repository mRepository) {
        this.mBalanceAndPayView = NullUtils.checkNotNull(mBalanceAndPayView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

    @Override
    public void getDealDetailRecord(int userId, int direct, int payType, int PageNo, int PageSize) {
        // The call is tied to the view by initNetLifecycler. A failure, after
        // SimpleWrapperObserver's message, reaches the view as a reply with no page.
        mRepository.getDealDetailRecord(userId, direct, payType, PageNo, PageSize)
                .compose(mBalanceAndPayView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<DealDetailRecordBean>(mBalanceAndPayView) {
                    @Override
                    public void onSuccess(DealDetailRecordBean mDealDetailRecordBean) {
                        mBalanceAndPayView.getDealDetailRecordData(mDealDetailRecordBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mBalanceAndPayView.getDealDetailRecordData(new DealDetailRecordBean());
                    }
                });
    }
}
