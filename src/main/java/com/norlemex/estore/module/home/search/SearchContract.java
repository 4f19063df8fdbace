/*
 * Pairs the search screen with its presenter: the presenter takes an index name, query text and
 * paging, and the view receives the result together with the query it answers.
 */
package com.norlemex.estore.module.home.search;

import com.norlemex.estore.data.bean.AutoMaticSearchBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface SearchContract {
    interface View extends IBaseView {

        void getAutomaticSearchSuccess(AutoMaticSearchBean data,String serachName);

    }

    interface Presenter extends IBasePresenter {
        void getAutomaticSearch(String indexName,String serachName,int pageNo,int pageSize);
    }
}
