/*
 * Binds withdrawal progress entries into item_submit_withdraw rows. Each row shows the entry's
 * description and its date formatted by DateUtil, and hides one of two line views depending on the
 * row's layout position.
 */
package com.norlemex.estore.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.SubmitWithdrawBean;
import com.norlemex.estore.utils.DateUtil;

import java.util.List;

public class SubmitWithdrawAdapter extends BaseQuickAdapter<SubmitWithdrawBean, BaseViewHolder> {


    public SubmitWithdrawAdapter(@Nullable List<SubmitWithdrawBean> data) {
        super(R.layout.item_submit_withdraw, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubmitWithdrawBean item) {

        int layoutPosition = helper.getLayoutPosition();

        helper.setText(R.id.tv_msg, item.getDescribe());
        helper.setText(R.id.tv_time, DateUtil.longToString(item.getDate(), DateUtil.DATE_TO_STRING_PATTERN_COUNTDOWN_2));

        View view = helper.getView(R.id.title_line);
        View view2 = helper.getView(R.id.line2);

        // Row 0 hides title_line and row 1 hides line2, while every other position shows both.
        // Each view is set on every bind, because a recycled row would otherwise keep the
        // visibility from its previous position.
        if (layoutPosition == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (layoutPosition == 1) {
            view2.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
        }
    }


}
