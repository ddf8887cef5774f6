/*
 * Shows a list of header views, then the inner adapter's rows, then a list of footer views, all in
 * one RecyclerView adapter. getItemViewType, onCreateViewHolder and onBindViewHolder split
 * positions the same way: headers first, then inner rows shifted by the header count, then
 * footers. Each header and footer is a single View instance whose view type encodes its index, and
 * none of them is ever bound.
 */
package com.lordebex.adapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before and footer views after the inner adapter's rows. Changes the inner
 * adapter reports are passed on as a full refresh.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // A header's type is 100000 plus its index and a footer's type is 200000 plus its index;
    // onCreateViewHolder turns them back into list indexes.
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // Positions reported here are inner positions, off by the header count, so each change
        // becomes a full refresh that rebinds every row at its shifted position.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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
        });
    }

    // Nothing is notified here, so a view added after the list has laid out shows only after the
    // next refresh.
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addFootView(View view) {
        mFootViews.add(view);
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        // With 2 headers, 3 inner rows and 1 footer, positions 0 and 1 give types 100000 and
        // 100001. Positions 2 to 4 ask the inner adapter about rows 0 to 2, and position 5 gives
        // 200000 + 5 - 2 - 3 = 200000.
        if (position >= headers + getRealItemCount()) {
            return BASE_ITEM_TYPE_FOOTER + position - headers - getRealItemCount();
        }
        return mInnerAdapter.getItemViewType(position - headers);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Footers are tested first because their types also pass the header's lower bound. A type
        // outside both filled ranges goes to the inner adapter.
        if (viewType >= BASE_ITEM_TYPE_FOOTER && viewType - BASE_ITEM_TYPE_FOOTER < mFootViews.size()) {
            view = mFootViews.get(viewType - BASE_ITEM_TYPE_FOOTER);
        } else if (viewType >= BASE_ITEM_TYPE_HEADER && viewType - BASE_ITEM_TYPE_HEADER < mHeaderViews.size()) {
            view = mHeaderViews.get(viewType - BASE_ITEM_TYPE_HEADER);
        }
        if (view == null) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        // A View takes only one parent, and every holder of a header or footer type wraps the same
        // instance. The view is therefore detached from any earlier parent before RecyclerView
        // adds it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int headers = mHeaderViews.size();
        // Only inner rows bind, with the header count taken off: position 3 with 2 headers binds
        // inner row 1.
        if (position >= headers && position < headers + getRealItemCount()) {
            mInnerAdapter.bindViewHolder(holder, position - headers);
        }
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == this) {
            return localPosition;
        }
        return mInnerAdapter.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getRealItemCount() + mFootViews.size();
    }
}
