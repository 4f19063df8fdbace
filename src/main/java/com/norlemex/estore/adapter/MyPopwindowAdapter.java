/*
 * Lists strings as filter options in a popup, sizing each row, padding its text from the left and
 * coloring the selected row. setLeftItem and setSelectPostion store values that are read on the
 * next bind. Neither one rebinds, so the caller refreshes after changing them.
 */
package com.norlemex.estore.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.util.List;

public class MyPopwindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until it is set.
     */
    private int postion = -1;
    /**
     * Zero or below, including the default -10, falls back to a padding of 38.
     */
    private int leftItem = -10;

    public MyPopwindowAdapter(@Nullable List<String> data) {
        super(R.layout.item_fliter_detail, data);
    }

    /**
     * 列表项的左内边距
     */
    public void setLeftItem(int leftItem) {
        this.leftItem = leftItem;
    }

    public void setSelectPostion(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.text_1, item);
        helper.addOnClickListener(R.id.text_1);
        final TextView tv = helper.getView(R.id.text_1);
        // Through ViewCalculateUtil each row is set to full width with height 54, and its text to
        // size 25.
        ViewCalculateUtil.setViewLayoutParam(tv, LinearLayout.LayoutParams.MATCH_PARENT, 54, 0, 0, 0, 0);
        ViewCalculateUtil.setTextSize(tv, 25);

        tv.setGravity(Gravity.LEFT);
        // Example: leftItem 40 pads by getWidth(40) and by getWidth(32) for the one named entry;
        // an unset value pads by getWidth(38).
        if (leftItem > 0) {
            if ("淘宝新行业".equals(item))//该项的左内边距少 8
                tv.setPadding(UIUtils.getInstance().getWidth(leftItem - 8), 0, 0, 0);
            else
                tv.setPadding(UIUtils.getInstance().getWidth(leftItem), 0, 0, 0);
        } else {

            tv.setPadding(UIUtils.getInstance().getWidth(38), 0, 0, 0);

        }
        // The row's position from the holder is compared with the stored selection on every bind,
        // so recycled rows get their color reset.
        if (helper.getPosition() == postion) {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_ff6));//选中的item高亮显示
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_666));//未选中的item普通颜色
        }
    }
}
