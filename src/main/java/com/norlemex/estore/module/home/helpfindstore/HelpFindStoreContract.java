/*
 * Declares the contract between the store-search screen and its presenter. The presenter issues
 * the search and tag requests, and the view receives each result through a matching success
 * callback.
 */
package com.norlemex.estore.module.home.helpfindstore;

import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.ProductListBean;
import com.norlemex.estore.data.request.HelpMeFindStoreBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface HelpFindStoreContract {
    interface View extends IBaseView {
        void getAlerHelpSearchSucess(CommonBean bean);

        void getProductTagsSucess(ProductListBean productListBean);
    }

    interface Presenter extends IBasePresenter {
        void getAlerHelpSearch(HelpMeFindStoreBean helpMeFindStoreBean);

        void getProductTags();
    }
}
