/*
 * Binds one transaction record to a list row. An empty type is shown as "其他". The amount and
 * colour are chosen by direction: an expense shows outMoney with a "-" prefix and an income shows
 * inMoney with a "+" prefix, each formatted by DoubleFormat.
 */
package com.norlemex.estore.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.DealDetailRecordBean;
import com.norlemex.estore.utils.DoubleFormat;

import java.util.List;

public class BalanceAndPayAdapter extends BaseQuickAdapter<DealDetailRecordBean.PaginationBean.ListBean, BaseViewHolder> {
    public BalanceAndPayAdapter(@Nullable List<DealDetailRecordBean.PaginationBean.ListBean> data) {
        super(R.layout.item_bal_pay,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealDetailRecordBean.PaginationBean.ListBean item) {
        String type = item.getType();
        if (TextUtils.isEmpty(type)) {
            type = "其他";
        }
        helper.setText(R.id.tv_pay_type, type);
        helper.setText(R.id.tv_time, item.getCreateTime());

        TextView tv_money = helper.getView(R.id.tv_money);
        double outMoney = item.getOutMoney();
        double inMoney = item.getInMoney();
        String direction = item.getDirect();
        // Only 支出 and 收入 set the amount and colour. Any other direction clears the amount.
        if (TextUtils.equals("支出", direction)) {
            // Only outMoney is used here, so inMoney is ignored for expense rows, and the reverse
            // for income rows.
            tv_money.setText("-" + DoubleFormat.formatDouble(outMoney));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
        } else if (TextUtils.equals("收入", direction)) {
            tv_money.setText("+" + DoubleFormat.formatDouble(inMoney));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.text_333));
        } else {
            tv_money.setText("");
        }
    }
}
