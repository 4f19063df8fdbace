/*
 * Holds the coupon screen's view and the data repository, with no methods of its own. Both
 * references are set only once, in the constructor.
 */
package com.norlemex.estore.module.mine.discount;

import com.norlemex.estore.data.source.Repository;
import com.norlemex.estore.utils.NullUtils;

public class DiscountCouponPresenter implements DiscountCouponContract.Presenter {

    private final DiscountCouponContract.View mDiscountCouponView;
    private final Repository mRepository;

    public DiscountCouponPresenter(DiscountCouponContract.View mDiscountCouponView, Repository repository) {
        // Each argument passes through NullUtils.checkNotNull before it is stored in a final
        // field.
        this.mDiscountCouponView = NullUtils.checkNotNull(mDiscountCouponView);
        this.mRepository = NullUtils.checkNotNull(repository);
    }
}
