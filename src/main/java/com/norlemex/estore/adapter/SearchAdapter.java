/*
 * Lists search suggestions and highlights the current query inside each one.
 */
package com.norlemex.estore.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.utils.KeywordUtil;
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the query whose matches KeywordUtil colors in each item. It stays empty until
     * setSerachText is called.
     */
    private String serachText = "";

    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_fliter_detail, data);

    }

    /**
     * Does not redraw the list, so the new query only affects rows bound afterwards; the caller
     * must refresh the list itself.
     */
    public void setSerachText(String serachText) {
        this.serachText = serachText;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.text_1);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_333));
        ViewCalculateUtil.setTextSize(textView, 30);
        ViewCalculateUtil.setViewLayoutParam(textView, -1, 100, 0, 0, 24, 26);
        // 0xFFFF6600 is an opaque ARGB color, passed as the highlight color for the matched text.
        helper.setText(R.id.text_1, KeywordUtil.matcherSearchTitle(0xFFFF6600, item, serachText));
        helper.addOnClickListener(R.id.text_1);
    }
}
