package com.quadetix.xj.adapteritem.base;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder.
 *
 * @param <T> the type parameter
 */
public class RvViewHolder<T> extends RvBaseViewHolder<T> {

    private final View mConvertView;

    /**
     * Caches child views by id. It is filled lazily by getItemView(int).
     */
    private final SparseArray<View> mViews;

    public RvViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    /**
     * Get item view view.
     *
     * @return the view
     */
    @Override
    public View getItemView() {
        return mConvertView;
    }

    /**
     * Gets a child view by id, caching the lookup.
     *
     * @param <N>    the type parameter
     * @param viewId the view id
     * @return the child view
     */
    @SuppressWarnings("unchecked")
    public <N extends View> N getItemView(int viewId) {
        View view = mViews.get(viewId);
        // An id not found caches null, so findViewById runs again on every call for that id.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.append(viewId, view);
        }
        // Unchecked cast. A wrong N fails with ClassCastException where the caller assigns the
        // result.
        return (N) view;
    }
}
