/*
 * Fetches one page of voucher records from the Repository and passes each successful result to the
 * view's setVoucherUserPageData. The stream goes through the view's initNetLifecycler transformer
 * before subscribing. Only success is handled here; every other outcome is left to
 * SimpleWrapperObserver, which is given the view.
 */
package com.norlemex.estore.module.mine.myvoucher;

import com.norlemex.estore.data.bean.VoucherUserBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class VoucherPresenter implements VoucherContract.Presenter {
    private final VoucherContract.View mVoucherView;
    private final Repository mRepository;

    public VoucherPresenter(VoucherContract.View view, Repository repository) {
        mVoucherView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getVoucherUserPage(int userId, String type, String sign, int pageNO, int pageSize) {
        // Arguments are forwarded unchanged, so a null or empty type and sign reach the repository
        // exactly as the activity set them.
        mRepository.getVoucherUserPage(userId, type, sign, pageNO, pageSize)
                .compose(mVoucherView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<VoucherUserBean>(mVoucherView) {
                    @Override
                    public void onSuccess(VoucherUserBean voucherUserBean) {
                        mVoucherView.setVoucherUserPageData(voucherUserBean);
                    }
                });
    }
}
