/*
 * Builds a presenter for the H5 location contract from a view and a repository, passing each
 * through NullUtils.checkNotNull before storing it; the class declares nothing beyond that
 * constructor.
 */
package com.norlemex.estore.module.home.locationh5;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class H5LocationPresenter implements H5LocationContract.Presenter {
    private final H5LocationContract.View mH5LocationView;
    private final Repository mRepository;

    public H5LocationPresenter(H5LocationContract.View h5LocationView, Repository repository) {
        this.mH5LocationView = NullUtils.checkNotNull(h5LocationView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }
}
