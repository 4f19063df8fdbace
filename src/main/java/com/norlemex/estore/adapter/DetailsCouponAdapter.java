/*
 * Renders a page of coupons as cards with a radio button, fading out those the current amount does
 * not reach. setCurrentValue stores the amount that each coupon's least price is compared against
 * and rebinds every row; setSelecCurrent stores the coupon id that should show as checked. Taps on
 * an enabled radio button go out through the adapter's child-click listener, so a caller can store
 * the tapped id with setSelecCurrent and refresh.
 */
package com.norlemex.estore.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.utils.DateUtil;

import java.util.List;

public class DetailsCouponAdapter extends BaseQuickAdapter<CouponDetailBean.PaginationBean.ListBean, BaseViewHolder> {
    /**
     * Holds an activity coupon id, compared with getActivityCouponId rather than a row position;
     * -1 by default.
     */
    private int selecCurrent = -1;
    /**
     * Stays -1 until set, which keeps every radio button disabled, since enabling needs a value
     * above zero.
     */
    private float currentValue = -1;

    public DetailsCouponAdapter(@Nullable List<CouponDetailBean.PaginationBean.ListBean> data) {
        super(R.layout.item_details_coupon, data);

    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so the check moves only on the next notify or rebind.
     */
    public void setSelecCurrent(int selecCurrent) {
        this.selecCurrent = selecCurrent;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponDetailBean.PaginationBean.ListBean item) {

        helper.setText(R.id.tv_money, "" + item.getCouponValue());
        helper.setText(R.id.tv_coupon_title, "服务费满" + item.getCouponLeastPrice() + "元满减券");

        helper.setText(R.id.tv_condition, getStatusString(item.getCategoryType()));
        helper.setText(R.id.tv_coupon_desc, item.getIsCanAdd().equals("0") ? "可以叠加" : "不可叠加");
        helper.setText(R.id.tv_coupon_time, DateUtil.stampdotYmd(item.getStartTime() + "") + "-" + DateUtil.stampdotYmd(item.getEndTime() + ""));
        RadioButton rbMine = helper.getView(R.id.rb_mine);
        // Cleared first so a recycled view does not keep the check of the coupon it showed before.
        rbMine.setChecked(false);
        // Example: amount 100 against a least price of 80 enables the button and registers its
        // click; amount 50 leaves it disabled.
        if (currentValue > 0 && currentValue >= item.getCouponLeastPrice()) {
            rbMine.setEnabled(true);
            helper.addOnClickListener(R.id.rb_mine);
        } else {
            rbMine.setEnabled(false);
        }
        ConstraintLayout parent = (ConstraintLayout) rbMine.getParent();
        if (currentValue >= item.getCouponLeastPrice()) {
            // Because the button was cleared above, isChecked is false here, so the coupon whose
            // id matches ends up checked.
            if (item.getActivityCouponId() == selecCurrent) {
                if (rbMine.isChecked()) {
                    rbMine.setChecked(false);
                } else {
                    rbMine.setChecked(true);
                }
            } else {
                rbMine.setChecked(false);
            }
            // Reachable coupons get full opacity on every child, which undoes any fading left on a
            // recycled view.
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setAlpha(1.0f);
            }
        } else {
            rbMine.setChecked(false);
            // Coupons the amount does not reach have every child faded to 0.6.
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setAlpha(0.6f);
            }
        }
    }

    /**
     * Maps the platform code to a label; any code outside "0" to "3" gets the catch-all label, and
     * a null code throws from the string switch.
     */
    public String getStatusString(String type) {//适用平台：0=全平台，1=淘宝，2=天猫，3=其他平台
        String status = "";
        switch (type) {
            case "0":
                status = "全平台使用";
                break;
            case "1":
                status = "淘宝平台使用";
                break;
            case "2":
                status = "天猫平台使用";
                break;
            case "3":
                status = "其他平台使用";
                break;
            default:
                status = "所有平台都无法使用";
                break;
        }
        return status;
    }
}
