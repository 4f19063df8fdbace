/*
 * Presenter for the personal-center screen. It forwards a user id to the Repository for a
 * sales-contact query or submit, applies the view's network lifecycle transformer, and passes each
 * successful result to the matching view callback. The fragment chains the two calls, and the
 * presenter keeps no state between them.
 */
package com.norlemex.estore.module.fragment.mine;

import androidx.annotation.NonNull;

import com.norlemex.estore.data.bean.MySalesBean;
import com.norlemex.estore.data.bean.SubmitMySalesBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * @Description: 我的
 */

public class MinePresenter implements MineContract.Presenter {
    @NonNull
    private final MineContract.View mMineView;
    @NonNull
    private final Repository mRepository;

    public MinePresenter(@NonNull MineContract.View mMineView,
                         @NonNull Repository repository) {
        // Both dependencies are checked once here, so the request methods use them without null
        // checks.
        this.mMineView = NullUtils.checkNotNull(mMineView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getMySales(int userId) {
        // Only onSuccess is overridden. Every other outcome is left to the SimpleWrapperObserver
        // built on the view.
        mRepository.getMySales(userId).compose(mMineView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<MySalesBean>(mMineView) {
                    @Override
                    public void onSuccess(MySalesBean data) {
                        mMineView.getMySalesData(data);
                    }
                });
    }

    @Override
    public void submitMySales(int userId) {
        // The result goes to getSubmitMySalesData, which decides whether to query again.
        mRepository.submitMySales(userId).compose(mMineView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SubmitMySalesBean>(mMineView) {
                    @Override
                    public void onSuccess(SubmitMySalesBean data) {
                        mMineView.getSubmitMySalesData(data);
                    }
                });
    }
}
