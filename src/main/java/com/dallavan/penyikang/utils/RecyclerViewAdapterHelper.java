/*
 * Base for RecyclerView adapters over a list of T. The constructor stores the context and the
 * list, and builds one LayoutInflater from that context for subclasses to inflate rows with. The
 * RecyclerView create and bind calls are passed straight to the two abstract methods that each
 * subclass implements.
 */
package com.dallavan.penyikang.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * The adapters' base: holds the context, the list and an inflater, and hands view holders to
 * onCreateMyViewHolder and onBindMyViewHolder.
 */
public abstract class RecyclerViewAdapterHelper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public RecyclerViewAdapterHelper(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateMyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindMyViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter made before its data exists shows no rows
        // instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public abstract RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);
}
