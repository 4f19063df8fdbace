/*
 * Fetches one page of the user's products for sale from the repository and hands the reply to the
 * view. The view is the only receiver. Success passes the body on and failure passes null, so the
 * view handles both cases through setMySaleProductData.
 */
package com.norlemex.estore.module.fragment.salestore;

import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;
import com.norlemex.estore.utils.NullUtils;

public class SaleStoreFragmentPresenter implements SaleStoreFragmentContract.Presenter {

    private final SaleStoreFragmentContract.View mSaleStoreFragmentView;

    private final Repository mRepository;

    /**
     * Both collaborators are checked for null through NullUtils.checkNotNull when the presenter is
     * built.
     */
    public SaleStoreFragmentPresenter(SaleStoreFragmentContract.View view, Repository repository) {
        mSaleStoreFragmentView = NullUtils.checkNotNull(view);
        mRepository = NullUtils.checkNotNull(repository);
    }


    @Override
    public void getMySaleProduct(int userId, Integer productStatus, int pageNo, int pageSize) {
        // The request passes through the view's initNetLifecycler transformer. A failure reaches
        // the view as a null reply, after SimpleWrapperObserver's message.
        mRepository.getMySaleProduct(userId, productStatus, pageNo, pageSize)
                .compose(mSaleStoreFragmentView.<MySaleProductBean>initNetLifecycler())
                .subscribe(new SimpleWrapperObserver<MySaleProductBean>(mSaleStoreFragmentView) {
                    @Override
                    public void onSuccess(MySaleProductBean mySaleProductBean) {
                        // The body is passed on as received; the view treats a null body the same
                        // as a failure.
                        mSaleStoreFragmentView.setMySaleProductData(mySaleProductBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // a failed call is handled as a reply that brought no page
                        mSaleStoreFragmentView.setMySaleProductData(null);
                    }
                });
    }
}
