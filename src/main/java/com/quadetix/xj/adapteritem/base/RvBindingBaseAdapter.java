/*
 * Row-list adapter like RvBaseAdapter, but for holders that carry a ViewBinding. The list is
 * edited only through the add, remove, replace and clear methods, and each is followed by a
 * RecyclerView notification. On each bind the holder gets its item and index, the subclass's
 * initValue fills the views, and only then is the click listener attached. The last row is also
 * passed to onFooter.
 */
package com.quadetix.xj.adapteritem.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class RvBindingBaseAdapter<ITEM, RVH extends RvViewBindingViewHolder<VB, ITEM>, VB extends ViewBinding> extends RecyclerView.Adapter<RVH> {

    private List<ITEM> list = new ArrayList<>();

    protected RvBaseAdapter.OnItemClickListener<ITEM> listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected Context context;

    protected LayoutInflater inflater;

    public RvBindingBaseAdapter(Context context) {
        this.context = context;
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
        this.list = list;
        notifyDataSetChanged();
    }
    public void cleanList() {
        // A new list replaces the old one instead of clearing it, so a list handed in through
        // initList is left untouched.
        list = new ArrayList<ITEM>();
        notifyDataSetChanged();
    }

    public void addItem(ITEM item) {
        list.add(item);
        // The new row is reported by index: with 4 rows before the add, size is 5 and row 4 is
        // signalled.
        notifyItemInserted(list.size()-1);
    }

    public void addItem(int position, ITEM item) {
        list.add(position, item);
        notifyItemInserted(position);
    }


    public void addAllItem(List<ITEM> item) {
        int startIndex = list.size();
        int itemCount = item.size();
        list.addAll(item);
        // This version notifies even for an empty batch, with a count of zero; addAllItem2 skips
        // that case.
        notifyItemRangeInserted(startIndex, itemCount);
    }

    public void addAllItem2(List<ITEM> item) {
        int startIndex = list.size();
        int itemCount = item.size();
        list.addAll(item);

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

    public void replaceItem(int position, ITEM item) {
        list.remove(position);
        list.add(position, item);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(RvBaseAdapter.OnItemClickListener<ITEM> listener) {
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
        rvBaseViewHolder.setItemData(list.get(i));
        rvBaseViewHolder.setPosition(i);

        initValue(rvBaseViewHolder);
        // The listener is attached after initValue, so a click listener that a subclass sets on
        // itemView in initValue is replaced here.
        rvBaseViewHolder.onItemClick(listener);
        if (i == list.size() - 1) {
            onFooter(rvBaseViewHolder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to initList gives zero rows here.
        return list == null ? 0 : list.size();
    }

    protected abstract void initValue(RVH rvBaseViewHolder);

    protected abstract RVH onCreateRVH(ViewGroup viewGroup, int i);

    public void onFooter(RVH rvBaseViewHolder) {
    }
}
