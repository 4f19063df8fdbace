/*
 * Holds the submit-success view and the repository, each checked through NullUtils.checkNotNull
 * when built; it declares no methods of its own.
 */
package com.norlemex.estore.module.fragment.other.submit;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class SubmitSuccessPresenter implements SubmitSuccessContract.Presenter {

    private final SubmitSuccessContract.View mSubmitSuccessView;

    private final Repository mRepository;

    public SubmitSuccessPresenter(SubmitSuccessContract.View view, Repository repository) {
        mSubmitSuccessView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }
}
