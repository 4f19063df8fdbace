package com.alibaba.android.vlayout;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter (vlayout is served only for the support library): one
 * androidx RecyclerView adapter made of sub-adapters laid one after the other, each a block laid
 * out by its own LayoutHelper (see VirtualLayoutManager). Any change a sub-adapter reports
 * refreshes the whole list. Unless hasConsistItemType, each sub-adapter's view types are kept apart
 * from the other sub-adapters' ones.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager mLayoutManager;
    private final boolean mHasConsistItemType;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    /**
     * Global view type i stands for (sub-adapter, its own view type). Kept for the adapter's life,
     * so a recycled view never comes back under another block's type.
     */
    private final List<Pair<Adapter, Integer>> mTypes = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        mHasConsistItemType = hasConsistItemType;
        layoutManager.setDelegate(this);
    }

    /**
     * Replaces the blocks with these, in this order.
     */
    public void setAdapters(List<Adapter> adapters) {
        for (Adapter adapter : mAdapters) {
            adapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapters.clear();
        mHelpers.clear();
        if (adapters != null) {
            addAdapters(adapters);
        } else {
            mLayoutManager.onLayoutHelpersChanged(mHelpers);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends these blocks after the ones there are.
     */
    public void addAdapters(List<Adapter> adapters) {
        for (Adapter adapter : adapters) {
            adapter.registerAdapterDataObserver(mObserver);
            mAdapters.add(adapter);
            mHelpers.add(adapter.onCreateLayoutHelper());
        }
        mLayoutManager.onLayoutHelpersChanged(mHelpers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] found = find(position);
        Adapter adapter = mAdapters.get(found[0]);
        int type = adapter.getItemViewType(found[1]);
        if (mHasConsistItemType) {
            return type;
        }
        for (int i = 0; i < mTypes.size(); i++) {
            Pair<Adapter, Integer> pair = mTypes.get(i);
            if (pair.first == adapter && pair.second == type) {
                return i;
            }
        }
        mTypes.add(new Pair<>(adapter, type));
        return mTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mHasConsistItemType) {
            for (Adapter adapter : mAdapters) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItemViewType(i) == viewType) {
                        return adapter.onCreateViewHolder(parent, viewType);
                    }
                }
            }
            throw new IllegalStateException("No sub-adapter has view type " + viewType);
        }
        Pair<Adapter, Integer> pair = mTypes.get(viewType);
        return pair.first.onCreateViewHolder(parent, pair.second);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] found = find(position);
        mAdapters.get(found[0]).onBindViewHolder(holder, found[1]);
    }

    /**
     * The LayoutHelper of the block that holds this list position; null past the end.
     */
    LayoutHelper findLayoutHelper(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return mHelpers.get(i);
            }
            start += count;
        }
        return null;
    }

    /**
     * {index of the sub-adapter, position inside it} for a list position.
     */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Position " + position + " of " + start);
    }

    /**
     * Stand-in for vlayout's DelegateAdapter.Adapter: a sub-adapter, which names the LayoutHelper
     * of its block.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
