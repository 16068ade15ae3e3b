// Stand-in for BaseRecyclerViewAdapterHelper 2.x (the support-library build is not served): one layout
// per item, convert, and item, child click and child long-click listeners.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data;
    private int animationType; // kept only: rows appear without animation
    private OnItemClickListener itemClick;
    OnItemChildClickListener childClick;
    OnItemChildLongClickListener childLongClick;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClick = l;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        childClick = l;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener l) {
        childLongClick = l;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // None of the library's header, footer, empty or load-more views are built here. Every
        // holder uses the one layout, so positions are not shifted by a header count.
        BaseViewHolder h = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        h.adapter = this;
        if (itemClick != null) h.root.setOnClickListener(v -> {
            int p = h.position();
            if (p >= 0) itemClick.onItemClick(this, v, p);
        });
        return (K) h;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // A wrapping adapter (SwipeRecyclerView's) binds with this adapter's position; the holder
        // keeps the difference so that clicks report this adapter's own positions.
        holder.offset = holder.getLayoutPosition() - position;
        convert(holder, data.get(position));
    }
}
