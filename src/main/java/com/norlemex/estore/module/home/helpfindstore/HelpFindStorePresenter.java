package com.norlemex.estore.module.home.helpfindstore;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.ProductListBean;
import com.norlemex.estore.data.request.HelpMeFindStoreBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

/**
 * Turns view requests into repository calls. Each stream is composed with the view's lifecycle
 * transformer, and its success result is handed to the matching view callback.
 */
public class HelpFindStorePresenter implements HelpFindStoreContract.Presenter {
    private final Repository mRepository;
    private final HelpFindStoreContract.View mHelpFindStoreView;

    /**
     * Both dependencies pass through NullUtils.checkNotNull before they are stored.
     */
    public HelpFindStorePresenter(HelpFindStoreContract.View view, Repository repository) {
        mHelpFindStoreView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getAlerHelpSearch(HelpMeFindStoreBean helpMeFindStoreBean) {
        // Subscribes as soon as it is called. Error handling is left to SimpleWrapperObserver,
        // which receives the view, and only the success result reaches getAlerHelpSearchSucess.
        mRepository.getAlerHelpSearch(helpMeFindStoreBean).compose(mHelpFindStoreView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<CommonBean>(mHelpFindStoreView) {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        mHelpFindStoreView.getAlerHelpSearchSucess(bean);
                    }
                });
    }

    @Override
    public void getProductTags() {
        // Same flow as the search request: the repository stream is bound to the view lifecycle
        // and its result is forwarded to getProductTagsSucess.
        mRepository.getProductTags().compose(mHelpFindStoreView.initNetLifecycler()).subscribe(new SimpleWrapperObserver<ProductListBean>(mHelpFindStoreView) {
            @Override
            public void onSuccess(ProductListBean bean) {
                mHelpFindStoreView.getProductTagsSucess(bean);
            }
        });
    }
}
