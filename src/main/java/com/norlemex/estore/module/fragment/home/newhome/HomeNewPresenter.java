/*
 * Presenter for the new home screen that fetches one article and a default product list from the
 * Repository and passes each result to the view. Both requests are composed with the view's
 * network lifecycle transformer and subscribed with a SimpleWrapperObserver built on the view, so
 * only the success path is handled here. Each product entry gets its item type set before the view
 * sees the list.
 */
package com.norlemex.estore.module.fragment.home.newhome;

import androidx.annotation.NonNull;

import com.norlemex.estore.data.bean.ArticleBean;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;
import com.norlemex.estore.utils.StoreUtils;

/**
 * @Description: 首页
 */

public class HomeNewPresenter implements HomeNewContract.Presenter {
    @NonNull
    private final HomeNewContract.View mHomeNewView;
    @NonNull
    private final Repository mRepository;

    /**
     * Both dependencies are null-checked once here, so the request methods use them without
     * further checks.
     */
    public HomeNewPresenter(@NonNull HomeNewContract.View mHomeNewView,
                            @NonNull Repository repository) {
        this.mHomeNewView = NullUtils.checkNotNull(mHomeNewView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }
    @Override
    public void getArticle() {
        // Asks for the article with the fixed id 132 and hands the bean to the view unchanged.
        mRepository.getArticle(132).compose(mHomeNewView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<ArticleBean>(mHomeNewView) {
                    @Override
                    public void onSuccess(ArticleBean data) {
                        mHomeNewView.getArticleSuceess(data);
                    }
                });
    }

    @Override
    public void getDefaultProduct() {
        // The arguments 1 and 10 go to the repository as they stand; the result arrives as a
        // paginated list.
        mRepository.getDefaultProduct(1,10).compose(mHomeNewView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<BuyCarProductListBean>(mHomeNewView) {
                    @Override
                    public void onSuccess(BuyCarProductListBean data) {
                        // Each entry gets its item type from StoreUtils.getType on its category
                        // id, so the view always receives typed items. The loop assumes
                        // getPagination() and its list are present.
                        for(BuyCarProductListBean.PaginationBean.ListBean bean : data.getPagination().getList()){
                            bean.setItemType(StoreUtils.getType(bean.getCategoryId()));
                        }
                        mHomeNewView.getDefaultProductSuceess(data);
                    }
                });
    }
}
