/*
 * Sends a settle-in application through the repository and reports a successful response back to
 * the view. The request is composed with the view's initNetLifecycler transformer before
 * subscribing, and the SimpleWrapperObserver is also given the view; only onSuccess is overridden
 * here, so every other outcome is left to that observer.
 */
package com.norlemex.estore.module.home.replaceinducted;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.request.AddApplyBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class ReplaceInductedPresenter implements ReplaceInductedContract.Presenter {
    private final ReplaceInductedContract.View mReplaceInductedView;
    private final Repository mRepository;

    public ReplaceInductedPresenter(ReplaceInductedContract.View view, Repository repository) {
        mReplaceInductedView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getAddApply(AddApplyBean applyBean) {
        mRepository.getAddApply(applyBean).compose(mReplaceInductedView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CommonBean>(mReplaceInductedView) {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        mReplaceInductedView.getAddApplySuccess(bean);
                    }
                });
    }
}
