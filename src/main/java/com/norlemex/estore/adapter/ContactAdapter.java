/*
 * Binds a list of BankBean rows to a RecyclerView, each showing a name and, on the first row of
 * each initial, a letter header. onBindViewHolder asks getPositionForSelection for the first index
 * whose initial matches the row's, and shows the header only when that index is the row itself, so
 * rows sharing an initial group under one header only when they are adjacent. Each row keeps its
 * bound position as the view tag, and the click handler passes that position to the registered
 * OnItemClickListener.
 */
package com.norlemex.estore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.BankBean;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    /**
     * Set through setOnItemClickListener; the click handler calls it without a check, so it has to
     * be set before a row can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    List<BankBean> data;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ContactAdapter(List<BankBean> data) {
        this.data = data;
    }

    public List<BankBean> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.contact_item, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position written in onBindViewHolder, so the listener gets the
                // position from the row's last bind.
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankBean bean = data.get(position);
        // The argument is the raw first char of this row's initial, while the search upper-cases
        // each initial it compares; for a row starting with 'B', the header shows only if this is
        // the first index whose initial upper-cases to 'B'.
        if (position == getPositionForSelection(bean.getFirstPinYin().charAt(0))) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(bean.getFirstPinYin());
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        holder.itemView.setTag(position);
        holder.nickname.setText(data.get(position).getName());
    }

    /**
     * 获取第一个出现当前字符所在位置
     */
    public int getPositionForSelection(int sectionIndex) {
        // Scans from index 0 and returns the first match, or -1 when no row matches or the list is
        // empty.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFirstPinYin().toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nickname, tag;

        public ViewHolder(View view) {
            super(view);
            nickname = (TextView) view.findViewById(R.id.nickname);
            tag = (TextView) view.findViewById(R.id.tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
