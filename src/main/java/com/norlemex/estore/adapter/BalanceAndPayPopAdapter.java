/*
 * ListView adapter for a single-choice popup list of strings. Each row shows the string and, for
 * the selected position only, a tick icon and the highlight colour. setSelectPosition stores the
 * new position and redraws every row.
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

public class BalanceAndPayPopAdapter extends BaseAdapter {
    List<String> mStrings;
    Context mContext;
    /**
     * Defaults to 0, so the first row shows as selected until setSelectPosition is called.
     */
    private int mLastSelectPosition;
    public BalanceAndPayPopAdapter(Context mContext, List<String> mStrings) {
        this.mContext = mContext;
        this.mStrings = mStrings;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return mStrings == null ? 0 : mStrings.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = null;
        // Holder pattern: a new row is inflated and its views cached in the tag; a recycled row
        // reuses that tag.
        if (convertView == null) {
            holder = new VH();
            convertView = View.inflate(mContext, R.layout.item_bal_pay_pop,null);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        // Both branches set colour and visibility, so a recycled row never keeps the previous
        // row's highlight.
        if (mLastSelectPosition == position) {
            holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.text_666));
            holder.iv_select.setVisibility(View.GONE);
        }
        holder.tv_type.setText(mStrings.get(position));
        return convertView;
    }
    public void setSelectPosition(int position){
        mLastSelectPosition = position;
        // Redraws all rows so the old selection is cleared and the new one is shown.
        notifyDataSetChanged();
    }
    static class VH {
        TextView tv_type;
        ImageView iv_select;
    }
}
