/*
 * Fetches suggestions for the view: each call asks the Repository, ties the stream to the view's
 * network lifecycle and, on success, hands the data and the original query back to the view. The
 * constructor rejects a null view or repository through NullUtils.
 */
package com.norlemex.estore.module.home.search;

import com.norlemex.estore.data.bean.AutoMaticSearchBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class SearchPresenter implements SearchContract.Presenter{
    private final SearchContract.View mSearchView;
    private final Repository mRepository;

    public SearchPresenter(SearchContract.View searchView, Repository repository) {
        this.mSearchView = NullUtils.checkNotNull(searchView);
        this.mRepository = NullUtils.checkNotNull(repository);

    }

    @Override
    public void getAutomaticSearch(String indexName, final String serachName, int pageNo, int pageSize) {
        // serachName is final so the observer can pass it back, letting the view match results to
        // the query.
        mRepository.getAutomaticSearch(indexName,serachName,pageNo,pageSize)
                .compose(mSearchView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<AutoMaticSearchBean>(mSearchView) {
                    @Override
                    public void onSuccess(AutoMaticSearchBean data) {
                        mSearchView.getAutomaticSearchSuccess(data,serachName);
                    }
                });
    }

}
