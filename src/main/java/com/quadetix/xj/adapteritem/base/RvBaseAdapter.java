/*
 * Base RecyclerView adapter that keeps its rows in a list and leaves holder creation and view
 * filling to subclasses. Callers change rows only through the add, remove and replace methods, and
 * each one edits the list and then tells RecyclerView what changed. On each bind the holder gets
 * its item, its index and the current click listener before the subclass's initValue runs. The
 * last row is also passed to onFooter.
 */
package com.quadetix.xj.adapteritem.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RvBaseAdapter<ITEM, RVH extends RvBaseViewHolder<ITEM>> extends RecyclerView.Adapter<RVH> {

    private List<ITEM> list = new ArrayList<>();

    private OnItemClickListener<ITEM> listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected Context context;

    protected LayoutInflater inflater;

    public RvBaseAdapter(Context context) {
        this.context = context;
        // The inflater comes from the application context, while context keeps what was passed in;
        // setContext later changes only context.
        inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获取集合.
     */
    public List<ITEM> getList() {
        return list;
    }

    /**
     * 初始化集合
     */
    public void initList(List<ITEM> list) {
        // The given list is stored, not copied, so later adapter edits also change the caller's
        // list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addItem(ITEM item) {
        list.add(item);
        // Unlike the other edits, appending refreshes every row instead of signalling one
        // insertion.
        notifyDataSetChanged();
    }

    public void addItem(int position, ITEM item) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void addAllItem(List<ITEM> item) {
        int startIndex = list.size();
        int itemCount = item.size();
        list.addAll(item);

        // An empty batch sends no notification. With 3 rows and 2 added, startIndex is 3 and rows
        // 3 and 4 are reported as inserted.
        if (item.size() >= 1) {
            notifyItemRangeInserted(startIndex, itemCount);
        }
    }

    public void removeItem(int position) {
        this.list.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(ITEM item) {
        int position = list.indexOf(item);
        this.list.remove(item);
        notifyItemRemoved(position);
    }

    public void removeItem2(ITEM item) {
        notifyItemRemoved(list.indexOf(item));
        list.remove(item);
    }

    public void replaceItem(int position, ITEM item) {
        list.remove(position);
        list.add(position, item);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener<ITEM> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RvBaseViewHolder<T> rvBaseViewHolder);
    }


    @Override
    public RVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return onCreateRVH(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RVH rvBaseViewHolder, int i) {
        // Data and position are set before initValue so the subclass can read them. The listener
        // is attached again on every bind because holders are reused, so a listener set later
        // reaches only holders bound after that.
        rvBaseViewHolder.setItemData(list.get(i));
        rvBaseViewHolder.setPosition(i);
        rvBaseViewHolder.onItemClick(listener);
        initValue(rvBaseViewHolder);

        // This runs each time the last row is bound, including rebinds, not just once.
        if (i == list.size() - 1) {
            onFooter(rvBaseViewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    protected abstract void initValue(RVH rvBaseViewHolder);

    protected abstract RVH onCreateRVH(ViewGroup viewGroup, int i);

    public void onFooter(RVH rvBaseViewHolder) {
    }

}
