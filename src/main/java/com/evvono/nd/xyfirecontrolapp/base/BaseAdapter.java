/*
 * RecyclerView adapter base that maps a list of items to rows and adds two built-in rows: an
 * empty-state row when the list has no items, and an optional trailing "more" row. getItemCount
 * and getItemViewType agree on this layout. onCreateViewHolder builds the built-in holders itself
 * and hands other types to createView, and onBindViewHolder fills only data rows through convert.
 * Clicks on the built-in rows go to optional listeners that are read at click time.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类实现createView/convert；列表为空时显示一行提示，
 * 可选在列表末尾显示“查看更多”一行（view type 10）
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int EMPTY_VIEW_TYPE = -1;
    public static final int MORE_VIEW_TYPE = 10;

    protected Context mContext;
    /**
     * Never null: update replaces it with a fresh copy, and addData appends in place.
     */
    protected List<T> list = new ArrayList<>();
    private String emptyText = "暂无数据";
    /**
     * Set only through the three-argument constructor.
     */
    private boolean showMore;

    private OnMoreViewClickListener onMoreViewClickListener;
    private OnEmptyViewClickListener onEmptyViewClickListener;

    public interface OnMoreViewClickListener {
        void onMoreViewClick();
    }

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick();
    }

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public BaseAdapter(Context context, String emptyText) {
        this(context);
        this.emptyText = emptyText;
    }

    public BaseAdapter(Context context, String emptyText, boolean showMore) {
        this(context, emptyText);
        this.showMore = showMore;
    }

    protected abstract RecyclerView.ViewHolder createView(ViewGroup parent, int viewType);

    public abstract void convert(RecyclerView.ViewHolder holder, int position);

    public void setOnMoreViewClickListener(OnMoreViewClickListener onMoreViewClickListener) {
        this.onMoreViewClickListener = onMoreViewClickListener;
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener) {
        this.onEmptyViewClickListener = onEmptyViewClickListener;
    }

    public List<T> getList() {
        // Returns the live list, so changes made through it show only after a notify call.
        return list;
    }

    public void update(List<T> data) {
        // Copies the input so later changes to the caller's list don't reach the adapter; null
        // becomes an empty list.
        list = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Refreshes even when data is null.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list yields exactly one row, the empty view, and showMore is ignored.
        if (list.isEmpty()) {
            return 1;
        }
        // For example, 3 items with showMore give 4 rows: positions 0-2 are data and position 3 is
        // the more row.
        return showMore ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.isEmpty()) {
            return EMPTY_VIEW_TYPE;
        }
        // Data rows are always type 0, so createView receives 0 unless a subclass overrides this
        // method.
        return position < list.size() ? 0 : MORE_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_recycleview_empty_view, parent, false);
            return new EmptyViewHolder(view);
        }
        if (viewType == MORE_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_recycleview_more_view, parent, false);
            return new MoreViewHolder(view);
        }
        return createView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseAdapter.EmptyViewHolder) {
            ((BaseAdapter.EmptyViewHolder) holder).emptyTxt.setText(emptyText);
        } else if (!(holder instanceof BaseAdapter.MoreViewHolder)) {
            // Data rows come before the more row, so position is the index into list.
            convert(holder, position);
        }
    }

    /**
     * Inner (non-static) so the click handler can read the adapter's listener fields.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyTxt;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyTxt = itemView.findViewById(R.id.base_recycleview_empty_txt);
            itemView.setOnClickListener(v -> {
                if (onEmptyViewClickListener != null) {
                    onEmptyViewClickListener.onEmptyViewClick();
                }
            });
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                if (onMoreViewClickListener != null) {
                    onMoreViewClickListener.onMoreViewClick();
                }
            });
        }
    }
}
