/*
 * ListView adapter for a popup of string options that highlights one selected row with a color and
 * a check image. setSelectPosition stores the index and redraws, and getView compares each row
 * against it. Row views are recycled through a VH holder kept in the view's tag.
 */
package com.norlemex.estore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlemex.estore.R;

import java.util.List;

public class NoticeMsgPopAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any selection is set.
     */
    private int mLastSelectPosition;
    List<String> mStrings;

    public NoticeMsgPopAdapter(Context context, List<String> stringList) {
        this.mContext = context;
        this.mStrings = stringList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mStrings == null ? 0 : mStrings.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh = null;
        View view = null;
        // A new view gets a holder stored in its tag, and a recycled view reuses that holder, so
        // findViewById runs only once per view.
        if (convertView == null) {
            vh = new VH();
            view = View.inflate(mContext, R.layout.item_bal_pay_pop, null);
            vh.tv_type = view.findViewById(R.id.tv_type);
            vh.iv_select = view.findViewById(R.id.iv_select);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (VH) view.getTag();
        }
        // Both branches set the color and the visibility, so a recycled view does not keep another
        // row's highlight.
        if (mLastSelectPosition == position) {
            vh.tv_type.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
            vh.iv_select.setVisibility(View.VISIBLE);
        } else {
            vh.tv_type.setTextColor(mContext.getResources().getColor(R.color.text_666));
            vh.iv_select.setVisibility(View.GONE);
        }
        vh.tv_type.setText(mStrings.get(position));
        return view;
    }

    public void setSelectPosition(int position) {
        this.mLastSelectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Caches the two child views of a row for reuse through the view's tag.
     */
    static class VH {
        TextView tv_type;
        ImageView iv_select;
    }
}
