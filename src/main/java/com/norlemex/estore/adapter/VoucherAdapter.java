/*
 * Binds voucher balance records into item_bal_pay rows. A type code string picks the transaction
 * label, DateUtil formats the creation time, and the amount's sign sets both its prefix and its
 * colour.
 */
package com.norlemex.estore.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.VoucherUserBean;
import com.norlemex.estore.utils.DateUtil;
import com.norlemex.estore.utils.DoubleFormat;

import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter<VoucherUserBean.DataBean.ListBean, BaseViewHolder> {


    public VoucherAdapter(@Nullable List<VoucherUserBean.DataBean.ListBean> data) {
        super(R.layout.item_bal_pay, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoucherUserBean.DataBean.ListBean item) {

        // type must be non-null, since switching on a null String throws a NullPointerException.
        // Codes "1" to "7" have their own labels, and any other string shows 其他.
        String type = item.getType();
        switch (type) {
            case "1":
                helper.setText(R.id.tv_pay_type, "支付");
                break;
            case "2":
                helper.setText(R.id.tv_pay_type, "资金担保");
                break;
            case "3":
                helper.setText(R.id.tv_pay_type, "后台调整减少");
                break;
            case "4":
                helper.setText(R.id.tv_pay_type, "店卡赠送");
                break;
            case "5":
                helper.setText(R.id.tv_pay_type, "后台调整增加");
                break;
            case "6":
                helper.setText(R.id.tv_pay_type, "交易返还");
                break;
            case "7":
                helper.setText(R.id.tv_pay_type, "订单违约");
                break;
            default:
                helper.setText(R.id.tv_pay_type, "其他");
                break;
        }


        helper.setText(R.id.tv_time, DateUtil.longToString(item.getCreateTime(), DateUtil.DATE_TO_STRING_PATTERN_COUNTDOWN));

        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);

        String sign = item.getSign();
        int num = item.getNum();
        // TextUtils.equals accepts null, so only an exact "-" sign gives the minus prefix and the
        // orange colour. A null sign, or any other sign, is shown as a gain: for example, num 30
        // with sign "+" shows "+" followed by formatDouble(30), in the 333 text colour.
        if (TextUtils.equals("-", sign)) {//减
            tvMoney.setText("-" + DoubleFormat.formatDouble(num));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
        } else {
            tvMoney.setText("+" + DoubleFormat.formatDouble(num));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }


    }


}
