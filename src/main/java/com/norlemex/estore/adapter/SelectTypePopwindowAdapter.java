/*
 * Binds type options for a popup in one of two modes: full-width list rows, or fixed-size chips
 * whose dimensions come from UIUtils scaling. setSelectPostion sets the selected position and the
 * mode together, then redraws the list. The PopwindowSelect callback styles selected and
 * unselected rows. Unlike SelectPopwindowAdapter, the mode flag here defaults to chip layout, and
 * true selects list rows.
 */
package com.norlemex.estore.adapter;

import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.listener.PopwindowSelect;
import com.norlemex.estore.listener.SelectNewIntener;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.util.List;

public class SelectTypePopwindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements SelectNewIntener{
    /**
     * -1 matches no position, so no option is styled as selected until setSelectPostion is called.
     */
    private   int postionSelcet = -1;
    private PopwindowSelect mPopwindowSelect;
    private boolean isMulter;

    public SelectTypePopwindowAdapter(@Nullable List<String> data) {
        super(R.layout.item_fliter_detail, data);

    }

    public void setSelectPostion(int postionSelcet,boolean isMulter) {
        this.postionSelcet = postionSelcet;
        this.isMulter = isMulter;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String p) {
        // isMulter starts false, so chip layout is used until setSelectPostion passes true.
        if(isMulter){
            helper.setText(R.id.text_1, p);
            helper.addOnClickListener(R.id.text_1);
            TextView textView = helper.getView(R.id.text_1);
            ViewCalculateUtil.setViewLayoutParam(textView,-1,107,0,0,30,30);
            textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            if (mPopwindowSelect != null) {
                if (helper.getPosition() == postionSelcet) {
                    mPopwindowSelect .selectON(textView);
                } else {
                    mPopwindowSelect .selectOFF(textView);
                }
            }

        }else {
            TextView textView = helper.getView(R.id.text_1);
            // Edits the existing params in place. The cast requires text_1 to sit inside a
            // RelativeLayout in item_fliter_detail.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // The one longer label gets a 164-unit chip and all others get 140. Every chip keeps
            // the same right margin, with no adjustment by column.
            if("淘宝新行业".equals(p)){
                layoutParams.width =  (UIUtils.getInstance(mContext).getWidth(164));
            }else {
                layoutParams.width = (UIUtils.getInstance(mContext).getWidth(140));
            }

            layoutParams.height = (UIUtils.getInstance(mContext).getHeight(70));
            layoutParams.topMargin = (UIUtils.getInstance(mContext).getHeight(25));
            layoutParams.rightMargin = (UIUtils.getInstance(mContext).getWidth(33));
            textView.setLayoutParams(layoutParams);
            ViewCalculateUtil.setTextSize(textView,26);
            if (mPopwindowSelect != null) {
                if (helper.getPosition() == postionSelcet) {
                    mPopwindowSelect .selectON(textView);
                } else {
                    mPopwindowSelect .selectOFF(textView);
                }
            }
            textView.setText(p);
            helper.addOnClickListener(R.id.text_1);

        }

    }

    @Override
    public void setmPopwindowSelect(PopwindowSelect mPopwindowSelect) {
        this.mPopwindowSelect = mPopwindowSelect;
    }
}
