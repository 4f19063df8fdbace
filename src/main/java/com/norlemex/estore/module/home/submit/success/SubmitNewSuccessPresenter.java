/*
 * Presenter for the order-submitted screen that holds its view and a Repository.
 */
package com.norlemex.estore.module.home.submit.success;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

/**
 *Description:订单提交成功(新)
 */

public class SubmitNewSuccessPresenter  implements SubmitNewSuccessContract.Presenter {

    private final SubmitNewSuccessContract.View mSubmitNewSuccessView;
    private final Repository mRepository;

    /**
     * Both arguments go through NullUtils.checkNotNull, and its return value becomes the stored
     * field.
     */
    public SubmitNewSuccessPresenter(SubmitNewSuccessContract.View view, Repository repository) {
        mSubmitNewSuccessView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }
}
