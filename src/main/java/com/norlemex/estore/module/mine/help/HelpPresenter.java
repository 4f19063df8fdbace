/*
 * Implements the empty help presenter contract, storing the given view and repository only after
 * each passes through NullUtils.checkNotNull.
 */
package com.norlemex.estore.module.mine.help;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class HelpPresenter implements HelpContract.Presenter {

    private final HelpContract.View mHelpView;
    private final Repository mRepository;

    public HelpPresenter(HelpContract.View helpView, Repository repository) {
        mHelpView = NullUtils.checkNotNull(helpView);
        mRepository = NullUtils.checkNotNull(repository);
    }


}
