/*
 * Contract between the personal-center fragment and its presenter: the presenter takes a user id
 * to query or submit the user's sales contact, and the view gets each result bean back.
 */
package com.norlemex.estore.module.fragment.mine;

import com.norlemex.estore.data.bean.MySalesBean;
import com.norlemex.estore.data.bean.SubmitMySalesBean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

/**
 * @Description: 我的
 */

public interface MineContract {
    interface View extends IBaseView {
        /**
         * Receives the result of getMySales; the fragment treats status 1 as a found contact.
         */
        void getMySalesData(MySalesBean bean);

        /**
         * Receives the result of submitMySales; the fragment re-queries only when its status is
         * "1".
         */
        void getSubmitMySalesData(SubmitMySalesBean bean);

    }

    interface Presenter extends IBasePresenter {
        void getMySales(int userId);

        void submitMySales(int userId);

    }
}
