/*
 * Wraps a pull-to-refresh container, a swipe-capable recycler list and an empty-state view, all
 * inflated from one layout into a single frame. Callers attach refresh and load-more listeners,
 * install a MyAdapter subclass, then append pages through addData or replace everything through
 * updateData. Each data call ends in update, which shows either the list or the empty view
 * depending on the adapter's item count. Editing the list from getData directly does not re-run
 * update, so visibility can fall behind the data.
 */
package com.quadetix.xj.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyListView extends FrameLayout {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeRecyclerView mListView;
    private View mEmptyView;

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_my_list, this);
        mSwipeRefreshLayout = findViewById(R.id.refreshLayout);
        mListView = findViewById(R.id.swipeRecyclerView);
        mEmptyView = findViewById(R.id.emptyLayout);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Sets the starting load-more state to not empty with more to load before the default
        // footer is enabled, the same call callers later make through loadMoreFinish.
        mListView.loadMoreFinish(false,true);
        mListView.useDefaultLoadMore();
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setLoadMoreListener(SwipeRecyclerView.LoadMoreListener loadMoreListener){
        mListView.setLoadMoreListener(loadMoreListener);
    }

    public void setRefresh(boolean isRefreshing){
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Call after each load-more page arrives; both flags pass straight to the recycler.
     */
    public void loadMoreFinish(boolean isEmpty, boolean hasMore){
        mListView.loadMoreFinish(isEmpty,hasMore);
    }

    public <T ,VH extends MyViewHolder,Adapter extends MyAdapter<T, VH>> void setAdapter(Adapter adapter){
        mListView.setAdapter(adapter);
    }

    /**
     * Reads getOriginAdapter so the caller gets back the MyAdapter it installed; the cast is
     * unchecked, so the type arguments must match those used with setAdapter.
     */
    public <T ,VH extends MyViewHolder,Adapter extends MyAdapter<T, VH>> Adapter getAdapter(){
        return (Adapter) mListView.getOriginAdapter();
    }

    /**
     * Falls to the empty view when no MyAdapter is installed or it holds zero items; for example,
     * updateData with an empty list clears the data, adds nothing, and ends here showing the empty
     * view.
     */
    private <T ,VH extends MyViewHolder> void update(){
        if(mListView.getOriginAdapter()!=null && mListView.getOriginAdapter() instanceof MyAdapter){
            if(((MyAdapter<T, VH>) mListView.getOriginAdapter()).getItemCount()>0){
                mListView.setVisibility(VISIBLE);
                mEmptyView.setVisibility(GONE);
            }else{
                mEmptyView.setVisibility(VISIBLE);
                mListView.setVisibility(GONE);
            }
        }else{
            mEmptyView.setVisibility(VISIBLE);
            mListView.setVisibility(GONE);
        }
    }

    /**
     * Must follow setAdapter, because the installed adapter is cast without a check.
     */
    public <Item> void addData(List<Item> data){
        ((MyAdapter<Item, MyViewHolder>) mListView.getOriginAdapter()).addData(data);
        update();
    }

    /**
     * Clearing first makes the adapter's start index -1, so the new page takes the
     * notifyDataSetChanged branch.
     */
    public <Item> void updateData(List<Item> data){
        ((MyAdapter<Item, MyViewHolder>) mListView.getOriginAdapter()).getData().clear();
        addData(data);
    }

    public static abstract class MyAdapter<T ,VH extends MyViewHolder> extends RecyclerView.Adapter<VH> {
        private ArrayList<T> data = new ArrayList<>();

        public void addData(List<T> items) {
            if (items == null || items.isEmpty()) {
                return;
            }
            // Index of the current last item, or -1 when empty; with 3 items and 2 added, start is
            // 2 and the insert range is positions 3 to 4.
            int start = data.size() - 1;
            data.addAll(items);
            if (start > -1) {
                // Existing items: notify only the appended range
                notifyItemRangeInserted(start + 1, items.size());
                notifyItemRangeChanged(start + 1, items.size());
            } else {
                // List was empty: refresh everything
                notifyDataSetChanged();
            }

        }

        public ArrayList<T> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        @NonNull
        @Override
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Generic return lets bind code assign the child view to its own type without a cast.
         */
        public <T extends View> T findViewById(@IdRes int id){
            return itemView.findViewById(id);
        }
    }
}
