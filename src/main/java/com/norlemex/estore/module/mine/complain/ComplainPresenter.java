/*
 * Connects the complaint view to Repository: each method asks the repository for an observable,
 * applies the view's initNetLifecycler transformer, and subscribes with a SimpleWrapperObserver
 * built around the view. Successful results are handed back unchanged, uploads to getImgData and
 * submits to setSubmitMySalesData; other outcomes are left to SimpleWrapperObserver.
 */
package com.norlemex.estore.module.mine.complain;

import com.norlemex.estore.data.bean.SubmitMySalescomBean;
import com.norlemex.estore.data.bean.UploadImagebean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class ComplainPresenter implements ComplainContract.Presenter {

    private final ComplainContract.View mComplainView;
    private final Repository mRepository;

    public ComplainPresenter(ComplainContract.View complainView, Repository repository) {
        // Both collaborators go through NullUtils.checkNotNull and stay fixed for the presenter's
        // life.
        this.mComplainView = NullUtils.checkNotNull(complainView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }


    @Override
    public void uploadImage(String file) {
        // One call per image; replies may arrive in any order, and the view counts them.
        mRepository.uploadImage(file)
                .compose(mComplainView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<UploadImagebean>(mComplainView) {
                    @Override
                    public void onSuccess(UploadImagebean uploadImagebean) {
                        mComplainView.getImgData(uploadImagebean);
                    }
                });
    }


    @Override
    public void submitMySalescomplaint(int userId, String iddd, String TypCodeLv1Names,
                                                                    String imgPath1, String imgPath2, String imgPath3, String imgPath4, String imgPath5) {
        // Arguments pass through unchanged, including null image paths.
        mRepository.submitMySalescomplaint( userId,iddd,TypCodeLv1Names,imgPath1,imgPath2,imgPath3,imgPath4,imgPath5)
                .compose(mComplainView.initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<SubmitMySalescomBean>(mComplainView) {
                    @Override
                    public void onSuccess(SubmitMySalescomBean s) {
                        mComplainView.setSubmitMySalesData(s);
                    }
                });
    }



}
