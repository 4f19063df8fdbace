/*
 * Presenter for the basic-information screen that only keeps its view and the data repository.
 */
package com.norlemex.estore.module.mine.basicinformation;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

/**
 * 基本资料
 */
public class BasicInformationPresenter implements BasicInformationContract.Presenter {

    private final BasicInformationContract.View mBasicInformationView;

    private final Repository mRepository;

    public BasicInformationPresenter(BasicInformationContract.View messageView,
                                     Repository mRepository) {
        // Both dependencies are checked through NullUtils.checkNotNull, so a missing binding fails
        // during construction.
        this.mBasicInformationView = NullUtils.checkNotNull(messageView);
        this.mRepository = NullUtils.checkNotNull(mRepository);
    }
}
