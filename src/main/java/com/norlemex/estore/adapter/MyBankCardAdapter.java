/*
 * Draws each bank card with a logo and card background chosen by the bank's numeric id, plus the
 * bank name, the account tail and a marker on the first card. item.getBank() is read for both the
 * id and the name, so every ResultBean needs a bank set.
 */
package com.norlemex.estore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.BankCardBean;

import java.util.List;

public class MyBankCardAdapter extends BaseQuickAdapter<BankCardBean.ResultBean, BaseViewHolder> {

    public MyBankCardAdapter(@Nullable List<BankCardBean.ResultBean> data) {
        super(R.layout.item_mybank_card, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankCardBean.ResultBean item) {
        ImageView iv_yh_pic = helper.getView(R.id.iv_yh_pic);
        RelativeLayout rl_myback = helper.getView(R.id.rl_myback);
        // Ids 1 to 9 use the logo and background with the same number; ids 11 to 18 use the
        // background with the same number but a logo one lower, so id 14 gets logo 13 and
        // background 14. Id 10, and any id outside 1 to 18, matches no case and leaves both views
        // as they were last bound.
        int id = item.getBank().getId();
        switch (id) {
            case 1:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_1);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_1);
                break;
            case 2:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_2);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_2);
                break;
            case 3:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_3);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_3);
                break;
            case 4:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_4);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_4);
                break;
            case 5:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_5);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_5);
                break;
            case 6:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_6);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_6);
                break;
            case 7:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_7);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_7);
                break;
            case 8:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_8);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_8);
                break;
            case 9:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_9);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_9);
                break;
            // From here on the logo number is id minus one, while the background number still
            // equals the id.
            case 11:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_10);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_11);
                break;
            case 12:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_11);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_12);
                break;
            case 13:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_12);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_13);
                break;
            case 14:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_13);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_14);
                break;
            case 15:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_14);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_15);
                break;
            case 16:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_15);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_16);
                break;
            case 17:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_16);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_17);
                break;
            case 18:
                iv_yh_pic.setImageResource(R.drawable.bank_logo_cir_17);
                rl_myback.setBackgroundResource(R.drawable.bank_card_bg_18);
                break;

        }
        helper.setText(R.id.tv_bank_name,item.getBank().getName());
        // Concatenating with "" passes the tail as a string, so setText does not read it as a
        // string resource id.
        helper.setText(R.id.tv_last_num,""+item.getAccountTail());
        ImageView iv_first = helper.getView(R.id.iv_first);
        // Only 1 shows the marker; any other value hides it.
        if (item.getIsFirst()==1){
            iv_first.setVisibility(View.VISIBLE);
        }else {
            iv_first.setVisibility(View.GONE);
        }

    }
}
