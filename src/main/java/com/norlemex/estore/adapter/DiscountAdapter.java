/*
 * Binds the user's coupons to cards by status. The status picks the background, the seal image and
 * whether the use button shows. The coupon value, platform label, least price, validity dates and
 * stacking flag then fill in the text. Taps on the use button go out through the adapter's
 * child-click listener.
 */
package com.norlemex.estore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.CouponByStatusBean;
import com.norlemex.estore.utils.DateUtil;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<CouponByStatusBean.PaginationBean.ListBean, BaseViewHolder> {

    public DiscountAdapter(@Nullable List<CouponByStatusBean.PaginationBean.ListBean> data) {
        super(R.layout.item_discount, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponByStatusBean.PaginationBean.ListBean item) {

        // The views are fetched once per bind so the status switch below can change them directly.
        LinearLayout ll_bg = helper.getView(R.id.ll_total_money);
        ImageView iv_state = helper.getView(R.id.iv_state);
        TextView tv_use = helper.getView(R.id.tv_use);
        TextView tv_categoryType = helper.getView(R.id.tv_categoryType);
        // "0" shows the use button without a seal. "1", "3", "4" and "5" show a seal and hide the
        // button. "2" shows the row as laid out; any other value leaves the background, seal and
        // button as they are.
        switch (item.getStatus()) {
            case "0":
                ll_bg.setBackgroundResource(R.drawable.coupon1_pic);

                iv_state.setVisibility(View.GONE);
                tv_use.setVisibility(View.VISIBLE);

                break;
            case "1":
                ll_bg.setBackgroundResource(R.drawable.coupon2_pic);
                iv_state.setVisibility(View.VISIBLE);
                tv_use.setVisibility(View.GONE);
                iv_state.setImageResource(R.drawable.seal2_pic);
                break;
            case "2":
                // Resource 0 removes the background.
                ll_bg.setBackgroundResource(0);
                iv_state.setVisibility(View.GONE);
                tv_use.setVisibility(View.VISIBLE);
                break;
            case "3":
                ll_bg.setBackgroundResource(R.drawable.coupon3_pic);
                iv_state.setVisibility(View.VISIBLE);
                tv_use.setVisibility(View.GONE);
                iv_state.setImageResource(R.drawable.sea4_pic);
                break;
            case "4":
                ll_bg.setBackgroundResource(R.drawable.coupon4_pic);
                iv_state.setVisibility(View.VISIBLE);
                tv_use.setVisibility(View.GONE);
                iv_state.setImageResource(R.drawable.seal3_pic);
                break;
            case "5":
                ll_bg.setBackgroundResource(R.drawable.coupon5_pic);
                iv_state.setVisibility(View.VISIBLE);
                tv_use.setVisibility(View.GONE);
                iv_state.setImageResource(R.drawable.seal5_pic);
                break;
        }
       // Concatenating with "" passes a string, so setText does not read the value as a string
       // resource id.
       helper.setText(R.id.tv_money,""+item.getCouponValue());
        // Platform codes "0" to "3" get labels; any other code leaves the label as the view last
        // had it, which on a recycled row is the previous coupon's text.
        switch (item.getCategoryType()) {
            case "0":
                tv_categoryType.setText("全平台使用");
                break;
            case "1":
                tv_categoryType.setText("淘宝使用");
                break;
            case "2":
                tv_categoryType.setText("天猫使用");
                break;
            case "3":
                tv_categoryType.setText("其他平台使用");
                break;
        }
        helper.setText(R.id.tv_money_off, "服务费满" + item.getCouponLeastPrice() + "元满减券");
        // Start and end times are both formatted with the short pattern and joined by " - ".
        helper.setText(R.id.tv_time, DateUtil.longToString(item.getStartTime(),DateUtil.DATE_TO_STRING_SHORT_PATTERN) + " - " + DateUtil.longToString(item.getEndTime(),DateUtil.DATE_TO_STRING_SHORT_PATTERN));

        // TextUtils.equals treats null as not equal to "0", so a missing flag shows as not
        // stackable.
        if (TextUtils.equals("0",item.getIsCanAdd())){
        helper.setText(R.id.tv_type,"可以叠加");
        }else {
            helper.setText(R.id.tv_type,"不可叠加");
        }
        // Registered on every bind, even when the status has hidden the button.
        helper.addOnClickListener(R.id.tv_use);
    }
}
