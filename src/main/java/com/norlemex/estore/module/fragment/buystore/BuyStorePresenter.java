/*
 * Loads paged product lists for the store screen and passes them to the view. loadData either
 * starts with a default search (type 1, order "3") or repeats the search last stored by
 * getProductPage or setmBuyShoreSearchBean, while mCurrentPage and mTotalPage come from
 * ListPresenter. Each response tags its items with their category id, replaces or appends the
 * view's list depending on isRefresh, and tells the view whether more pages remain.
 */
package com.norlemex.estore.module.fragment.buystore;

import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.request.BuyShoreSearchBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.module.base.ListPresenter;
import com.norlemex.estore.rxjava.function.SimpleWrapperFunction;
import com.norlemex.estore.rxjava.observer.ProgressObserver;
import com.norlemex.estore.utils.NullUtils;

import java.util.List;

public class BuyStorePresenter extends ListPresenter implements BuyStoreContract.Presenter {
    private final BuyStoreContract.View mBuyStoreView;
    private final Repository mRepository;
    private BuyShoreSearchBean mBuyShoreSearchBean;
    /**
     * True until the first request; together with a null stored search, it selects the default
     * query in loadData.
     */
    private boolean isNew = true;

    public BuyStorePresenter(BuyStoreContract.View buyStoreView, Repository repository){
        mBuyStoreView = NullUtils.checkNotNull(buyStoreView);
        mRepository = NullUtils.checkNotNull(repository);
    }

    @Override
    public void getDefaultProduct(boolean isRefresh) {
        // getProductPage stores this bean, so later loads repeat the default search rather than
        // building a new one.
        BuyShoreSearchBean searchBean=new BuyShoreSearchBean();
        searchBean.setType(1);
        searchBean.setOrderBy("3");
        getProductPage(searchBean, isRefresh);

    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh){
            mCurrentPage =1;
        }
        // Only the first load with no stored search uses the defaults; after that the stored bean
        // is reused, so it must be non-null by then.
        if (mBuyShoreSearchBean == null&& isNew){
            getDefaultProduct(isRefresh);
        }else {
            getProductPage(mBuyShoreSearchBean, isRefresh);
        }
    }

    @Override
    public void getProductPage(BuyShoreSearchBean buyShoreSearchBean, boolean isRefresh) {
        mBuyStoreView.setFindStoreVisable(false);
        if (isRefresh) {
            mCurrentPage = 1;
        }
        // Stored before the request is sent, so later page and refresh loads reuse these filters
        // even if this request fails.
        this.mBuyShoreSearchBean=buyShoreSearchBean;
        isNew =false;
        // The page size is fixed at 10, and the type is turned into a string by concatenation.
        mRepository.getProductPage(mCurrentPage,10, buyShoreSearchBean.getType()+"", buyShoreSearchBean.getOrderBy(),
                buyShoreSearchBean.getName(),buyShoreSearchBean.getSaleType(), buyShoreSearchBean.getBrandId(),
                buyShoreSearchBean.getProp4(), buyShoreSearchBean.getProp5(),buyShoreSearchBean.getProp2(),
                buyShoreSearchBean.getProvince(),buyShoreSearchBean.getMinPrice(), buyShoreSearchBean.getMaxPrice(),
                buyShoreSearchBean.getMinProp1(), buyShoreSearchBean.getMaxProp1(),
                buyShoreSearchBean.getMemberId(), buyShoreSearchBean.getSbzr(),
                buyShoreSearchBean.getIs_take(),buyShoreSearchBean.getIs_ybnsr(),
                buyShoreSearchBean.getRegion(),buyShoreSearchBean.getSptype())
                .compose(mBuyStoreView.initNetLifecycler())
                .map(new SimpleWrapperFunction<BuyCarProductListBean>(mBuyStoreView){
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // Runs after the superclass handling, so the view hears of the failure
                        // once the wrapper has dealt with the error code.
                        mBuyStoreView.loadFailed();
                    }
                })
                .subscribe(new ProgressObserver<BuyCarProductListBean>(mBuyStoreView){
                    @Override
                    public void onNext(BuyCarProductListBean bean) {
                        mTotalPage = bean.getPagination().getTotalPage();
                        List<BuyCarProductListBean.PaginationBean.ListBean> beanList = bean.getPagination().getList();
                        // Each item's type is set to its category id before the list reaches the
                        // view.
                        for (BuyCarProductListBean.PaginationBean.ListBean item : beanList) {
                            item.setItemType(item.getCategoryId());
                        }
                        // A refresh replaces the list and also passes the whole response to
                        // getDefaultProductSuceess, while a later page is only appended.
                        if (isRefresh){
                            mBuyStoreView.getDefaultProductSuceess(bean);
                            mBuyStoreView.setNewData(beanList);
                        }else {
                            mBuyStoreView.addData(beanList);
                        }
                        if (isEnd()){
                            mBuyStoreView.loadEnd();
                        }else {
                            mBuyStoreView.loadComplete();
                        }


                    }
                });
    }

    @Override
    public void setmBuyShoreSearchBean(BuyShoreSearchBean mBuyShoreSearchBean) {
        this.mBuyShoreSearchBean = mBuyShoreSearchBean;
    }
}
