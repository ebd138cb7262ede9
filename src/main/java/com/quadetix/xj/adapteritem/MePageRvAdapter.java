/*
 * Shows MePageItem entries as rows of an icon and a label through the RvBaseAdapter base.
 * onCreateRVH inflates one row layout for each holder, and initValue fills that row from the item
 * the holder carries.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.base.RvBaseAdapter;
import com.quadetix.xj.adapteritem.base.RvViewHolder;
import com.quadetix.xj.enumtype.MePageItem;

public class MePageRvAdapter extends RvBaseAdapter<MePageItem, RvViewHolder<MePageItem>> {


    public MePageRvAdapter(Context context) {
        super(context);
    }

    /**
     * Reads the item already attached to the holder, so the base class has to set the holder's
     * data before it calls this method.
     */
    @Override
    protected void initValue(RvViewHolder<MePageItem> holder) {
        MePageItem item = holder.getItemData();
        ImageView iv = (ImageView) holder.getItemView(R.id.iv);
        TextView tv = (TextView) holder.getItemView(R.id.tv);

        iv.setImageResource(item.getDrawableRes());
        tv.setText(item.getText());
    }

    @Override
    protected RvViewHolder<MePageItem> onCreateRVH(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_item_me, parent, false);
        return new RvViewHolder<>(v);
    }
}
