/*
 * Declares the new home screen's view and presenter contract: the presenter's no-argument
 * getDefaultProduct and getArticle are matched by view callbacks that receive a
 * BuyCarProductListBean and an ArticleBean.
 */
package com.norlemex.estore.module.fragment.home.newhome;

import com.norlemex.estore.data.bean.ArticleBean;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * <p>描述：新首页的c层</p>
 * <p>
 * 1.提供V层与P层需实现的所有接口信息
 */
public interface HomeNewContract {
    interface View extends IBaseView {
        void getArticleSuceess(ArticleBean articleBean);
        void getDefaultProductSuceess(BuyCarProductListBean productListBean);
    }

    interface Presenter extends IBasePresenter {
        void getDefaultProduct();
        void getArticle();
    }
}
