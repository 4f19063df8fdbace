/*
 * Presenter for the voucher screen that holds its view and a Repository and adds no logic beyond
 * the constructor.
 */
package com.norlemex.estore.module.home.voucher;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

/**
 *Description:代金券信息
 */

public class VoucherDetailsPresenter implements VoucherDetailsContract.Presenter {

    private final VoucherDetailsContract.View mVoucherDetailsView;
    private final Repository mRepository;

    /**
     * Each argument passes through NullUtils.checkNotNull before it is stored.
     */
    public VoucherDetailsPresenter(VoucherDetailsContract.View view, Repository repository) {
        mVoucherDetailsView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }
}
