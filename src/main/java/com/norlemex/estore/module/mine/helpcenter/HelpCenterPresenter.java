/*
 * Keeps the help-center view and the data Repository, passing both through NullUtils.checkNotNull
 * before storing them. It defines no further behavior beyond holding these references.
 */
package com.norlemex.estore.module.mine.helpcenter;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class HelpCenterPresenter implements HelpCenterContract.Presenter {

    private final HelpCenterContract.View mHelpCenterView;
    private final Repository mRepository;

    public HelpCenterPresenter(HelpCenterContract.View mHelpCenterView, Repository mRepository) {
        this.mHelpCenterView = NullUtils.checkNotNull(mHelpCenterView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }

}
