// Stand-in for BaseRecyclerViewAdapterHelper's view holder: the setters the adapters call.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    // The row as inflated: a wrapping adapter may replace itemView by a container around it.
    final View root;
    BaseQuickAdapter adapter;
    int offset;

    public BaseViewHolder(View view) {
        super(view);
        root = view;
    }

    int position() {
        int p = getAdapterPosition();
        return p == RecyclerView.NO_POSITION ? -1 : p - offset;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) root.findViewById(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        root.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) root.findViewById(viewId)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) root.findViewById(viewId)).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        root.findViewById(viewId).setOnClickListener(v -> {
            int p = position();
            if (adapter.childClick != null && p >= 0) adapter.childClick.onItemChildClick(adapter, v, p);
        });
        return this;
    }

    public BaseViewHolder addOnLongClickListener(int viewId) {
        root.findViewById(viewId).setOnLongClickListener(v -> {
            int p = position();
            return adapter.childLongClick != null && p >= 0 && adapter.childLongClick.onItemChildLongClick(adapter, v, p);
        });
        return this;
    }
}
