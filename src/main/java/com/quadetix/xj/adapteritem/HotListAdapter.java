/*
 * One adapter serves four list styles, chosen by the type given to the constructor. Types 1 and 3
 * show HotListBean.DataBean items under a tag label, type 2 shows HotListPagBean records with a
 * thumbnail, and type 4 shows the same records as announcements with a description. The type never
 * changes afterwards. onCreateViewHolder and onBindViewHolder branch on the same value, so their
 * holder and bean casts always match each other. setData appends and updateData replaces, and both
 * skip null or empty input. A tap on any row reports the item id to an optional listener.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.HotListBean;
import com.quadetix.xj.bean.HotListPagBean;

import java.util.ArrayList;
import java.util.List;

public class HotListAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    private final Context mContext;

    private final LayoutInflater inflater;

    /**
     * Raw list: its elements must be the bean class that onBindViewHolder casts to for the current
     * type, or the cast throws ClassCastException.
     */
    private final List data;

    // 1 and 3 use item_hot_layout, 2 item_hotpag_layout, 4 item_announ_layout
    private int type = 0;

    /**
     * The type picks the layout and holder for every row. Only the values 1 to 4 are matched in
     * onCreateViewHolder.
     */
    public HotListAdapter(Context context, int type) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList();
        this.type = type;
    }

    /**
     * Appends after the current items and redraws all rows.
     */
    public void setData(List _data) {
        if (_data == null || _data.isEmpty()) return;
        this.data.addAll(_data);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the items. Empty input keeps the current ones.
     */
    public void updateData(List _data) {
        if (_data == null || _data.isEmpty()) return;
        this.data.clear();
        this.data.addAll(_data);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder class depends on the type. All three extend ItemBaseHolder, so getView works
        // on each of them.
        ItemBaseHolder holder = null;
        if (type == 1 || type == 3) {
            View inflate = inflater.inflate(R.layout.item_hot_layout, parent, false);
            holder = new itemHolder(inflate);
        } else if (type == 2) {
            View inflate = inflater.inflate(R.layout.item_hotpag_layout, parent, false);
            holder = new HotItemHolder(inflate);
        } else if (type == 4) {
            View inflate = inflater.inflate(R.layout.item_announ_layout, parent, false);
            holder = new AnnounHolder(inflate);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position) {
        // Uses the same branches as onCreateViewHolder, so each holder is cast to the class that
        // was created for this type.
        if (type == 1 || type == 3) {
            HotListBean.DataBean dataBean = (HotListBean.DataBean) data.get(position);
            itemHolder itemHolder = (itemHolder) holder;

            // Types 1 and 3 share a layout and differ only in the tag text: t_gg for type 3 and
            // t_rd for type 1.
            if (this.type == 3) {
                itemHolder.tv_tag.setText(mContext.getString(R.string.t_gg));
            } else if (this.type == 1) {
                itemHolder.tv_tag.setText(mContext.getString(R.string.t_rd));
            }
            itemHolder.tv_publist_time.setText(dataBean.getCreatedAt());
            itemHolder.tv_top.setText(dataBean.getTitle());
            itemHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dataBean.getId());
                    }
                }
            });
            // The last row's divider is set INVISIBLE rather than GONE, so it still takes up
            // layout space. It is reset to VISIBLE on other rows because views are recycled.
            if (position == data.size() - 1) {
                itemHolder.vLine.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.vLine.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            HotListPagBean.DataBean.RecordsBean recordsBean = (HotListPagBean.DataBean.RecordsBean) data.get(position);
            HotItemHolder hotItemHolder = (HotItemHolder) holder;
            hotItemHolder.tv_title.setText(recordsBean.getTitle());
            // Glide shows default_hot while the image loads and also when the load fails, for
            // example because of a bad URL.
            Glide.with(mContext).load(recordsBean.getImage()).placeholder(R.drawable.default_hot).error(R.drawable.default_hot).into(hotItemHolder.iv_article);
            hotItemHolder.tv_publish_time.setText(recordsBean.getCreatedAt());
            hotItemHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(recordsBean.getId());
                    }
                }
            });
        } else if (type == 4) {
            // Announcements use the same record class as type 2 but show the description instead
            // of an image.
            HotListPagBean.DataBean.RecordsBean recordsBean = (HotListPagBean.DataBean.RecordsBean) data.get(position);
            AnnounHolder hotItemHolder = (AnnounHolder) holder;
            hotItemHolder.tv_title.setText(recordsBean.getTitle());
            hotItemHolder.tv_time.setText(recordsBean.getCreatedAt());
            hotItemHolder.tv_content.setText(recordsBean.getDescription());
            hotItemHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(recordsBean.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onClick(int id);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for type 2 rows. It looks its views up once when created, so binding does not search
     * the view tree again.
     */
    static class HotItemHolder extends ItemBaseHolder {

        private final TextView tv_publish_time;
        private final TextView tv_title;
        private final TextView tv_publish_name;
        private final TextView tv_count;
        private final ImageView iv_article;

        public HotItemHolder(View inflate) {
            super(inflate);

            tv_publish_time = inflate.findViewById(R.id.tv_publish_time);
            tv_title = inflate.findViewById(R.id.tv_title);
            tv_publish_name = inflate.findViewById(R.id.tv_publish_name);
            tv_count = inflate.findViewById(R.id.tv_count);
            iv_article = inflate.findViewById(R.id.iv_article);
        }
    }

    /**
     * Holder for types 1 and 3. Field names do not follow the ids: tv_publist_time holds
     * R.id.tv_time and tv_time holds R.id.tv_publish_name.
     */
    static class itemHolder extends ItemBaseHolder {
        TextView tv_tag;
        TextView tv_top;
        TextView tv_title;
        TextView tv_time;
        TextView tv_publist_time;
        View vLine;

        public itemHolder(View itemView) {
            super(itemView);
            vLine = itemView.findViewById(R.id.v_line);
            tv_top = itemView.findViewById(R.id.tv_top);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_publish_name);
            tv_publist_time = itemView.findViewById(R.id.tv_time);
            tv_tag = itemView.findViewById(R.id.tv_tag);

        }
    }

    /**
     * Holder for type 4 announcement rows, with title, time and description views.
     */
    static class AnnounHolder extends ItemBaseHolder {
        private final TextView tv_title;
        private final TextView tv_time;
        private final TextView tv_content;

        public AnnounHolder(View inflate) {
            super(inflate);
            tv_title = inflate.findViewById(R.id.tv_title);
            tv_time = inflate.findViewById(R.id.tv_time);
            tv_content = inflate.findViewById(R.id.tv_content);
        }
    }
}
