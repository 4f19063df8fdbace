/*
 * Binds the options of a filter popup in one of two modes: full-width single-choice rows, or
 * fixed-size chips laid out four to a row when isMulter is set. Each row's position is compared
 * with the selected position, and the styling is handed to the PopwindowSelect callback set
 * through setmPopwindowSelect. Without that callback, no selection styling is applied. Both
 * setters that change the mode or the selection redraw the list.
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
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.util.List;

public class SelectPopwindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements SelectNewIntener{
    /**
     * Starts at 0, so the first option is shown as selected until another position is chosen.
     */
    private   int postionSelcet = 0;
    private PopwindowSelect mPopwindowSelect;
    private boolean isMulter;

    public SelectPopwindowAdapter(@Nullable List<String> data,boolean isMulter) {
        super(R.layout.item_fliter_detail, data);
        this.isMulter = isMulter;

    }

    public void setSelectPostion(int postionSelcet) {
        this.postionSelcet = postionSelcet;
        notifyDataSetChanged();
    }

    public void setMulter(boolean multer) {
        isMulter = multer;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String p) {
        TextView textView = helper.getView(R.id.text_1);
        // Resets the background to white on every bind, before the callback restyles the row as
        // selected or not.
        textView.setBackgroundColor(0xffffffff);
        if(!isMulter){
            helper.setText(R.id.text_1, p);
            helper.addOnClickListener(R.id.text_1);
            ViewCalculateUtil.setViewLayoutParam(textView,-1,107,0,0,0,30);
            textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            // If no callback is set, neither selectON nor selectOFF runs, so reused views keep
            // their earlier styling.
            if (mPopwindowSelect != null) {
                if (helper.getPosition() == postionSelcet) {
                    mPopwindowSelect .selectON(textView);
                } else {
                    mPopwindowSelect .selectOFF(textView);
                }
            }

        }else {
             RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            int w;
            // This one longer label gets a chip 164 wide; every other label gets 150.
            if("淘宝新行业".equals(p)){
                w = 164;
            }else {
                w = 150;
            }
            // every fourth item in a row has no right margin
            if((helper.getPosition()+1)%4!=0){
                ViewCalculateUtil.setViewLayoutParam(textView,w,70,25,0,0,33);
            }else {
                ViewCalculateUtil.setViewLayoutParam(textView,w,70,25,0,0,0);
            }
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
