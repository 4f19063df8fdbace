/*
 * Fills a two-column detail row from one string per entry, split on '#' into a label and a value.
 * Entries labelled 店铺等级 with a third piece have their value rendered as a styled span built from
 * the level text and a numeric count. Each bind first resets both text views to wrap-content
 * layout parameters through ViewCalculateUtil.
 */
package com.norlemex.estore.adapter;

import android.text.SpannableStringBuilder;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.util.List;

public class StoreDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StoreDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_store_details_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // String.split drops trailing empty pieces, so "Label#" yields one piece and shows "-" on
        // the right, while "a#b#c#d" keeps four pieces and shows b.
        String[] arr = item.split("#");
        UIUtils.getInstance(mContext);
        ViewCalculateUtil.setViewLayoutParam(helper.getView(R.id.tv_left), RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        ViewCalculateUtil.setViewLayoutParam(helper.getView(R.id.tv_right), RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0, 0, 196, 0);
        if (arr != null && arr.length>=2){
            helper.setText(R.id.tv_left,arr[0]);
            // Level rows need exactly three pieces; the third is parsed and truncated to int, so
            // "3.7" gives 3, and a level row with more pieces falls to the plain branch.
            if ("店铺等级".equals(arr[0])&&arr.length==3) {
                SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.setSpanTaobaoLeve(mContext, arr[1], 0, (int) DoubleFormat.parseFloat(arr[2]));
                // When the span helper returns null, the value column shows "-" instead.
                if (spannableStringBuilder!=null){
                    spannableStringBuilder.toString();
                    helper.setText(R.id.tv_right, spannableStringBuilder);
                }else{
                    helper.setText(R.id.tv_right, "-");
                }
            }else{
                helper.setText(R.id.tv_right,arr[1]);
            }
            return;
        }
        // A string with no '#' arrives here as one piece, showing its whole text as the label with
        // "-" as the value.
        if (arr.length>=1){
            helper.setText(R.id.tv_left,arr[0]);
            helper.setText(R.id.tv_right,"-");
            return;
        }

    }
}
