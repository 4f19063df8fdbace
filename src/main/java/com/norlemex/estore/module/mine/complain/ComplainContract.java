/*
 * Declares both sides of the complaint screen: the view receives each image upload reply and the
 * final submit reply, and the presenter starts one upload per call or the complaint submit.
 */
package com.norlemex.estore.module.mine.complain;

import com.norlemex.estore.data.bean.SubmitMySalescomBean;
import com.norlemex.estore.data.bean.UploadImagebean;
import com.norlemex.estore.module.base.IBasePresenter;
import com.norlemex.estore.module.base.IBaseView;

public interface ComplainContract {

    interface View extends IBaseView {
        /**
         * Called once per uploaded image with the server's reply.
         */
        void getImgData(UploadImagebean bean);
        void setSubmitMySalesData(SubmitMySalescomBean s);
    }

    interface Presenter extends IBasePresenter {
        void uploadImage(String s);
        /**
         * Takes the user id, the salesman id, the reason text with any comma-joined content, and
         * up to five server image paths, with unused ones null.
         */
        void submitMySalescomplaint(   int userId,
                                       String iddd,
                                       String TypCodeLv1Names,
                                       String imgPath1,
                                       String imgPath2,
                                       String imgPath3,
                                       String imgPath4,
                                       String imgPath5);

    }
}
