/*
 * vlayout delegate adapter that shows a fixed number of rows, all inflated from one layout id,
 * under the given LayoutHelper. Binding does nothing, so each row keeps its layout's static
 * content.
 */
package com.norlemex.estore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 普通的列表类型
 */

public class BaseDelegeteAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

   private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * getItemCount returns this value as given; the constructor always overwrites the -1 default.
     */
    private int mCount = -1;
    private int mLayoutId = -1;
    private int  mViewTypeItem = -1;

    public BaseDelegeteAdapter(Context context, LayoutHelper layoutHelper, int count, int layoutId) {
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutId = layoutId;
        this.mContext = context;
    }

        @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores viewType; every row uses mLayoutId.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Left empty, so rows show only what the layout itself defines.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }
}
