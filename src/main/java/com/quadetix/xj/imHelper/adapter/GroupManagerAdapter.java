/*
 * Shows ImGroupUserBean members as rows with an avatar, a display name and a select icon that
 * mirrors the bean's isSelect flag. A tap flips that flag, rebinds the row and then reports the
 * member to iClickListener, so the selection lives in the beans of the public list. Rows reuse the
 * ItemImFriendSelectBinding layout.
 */
package com.quadetix.xj.imHelper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ItemImFriendSelectBinding;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerAdapter extends RecyclerView.Adapter<GroupManagerAdapter.ViewHolder> {

    /**
     * Public and changed in place by row taps, so callers can read isSelect from it directly.
     * Never null after construction.
     */
    public List<ImGroupUserBean> list;
    private Context mContext;

    /**
     * Set by the caller and read only in the row tap handler below.
     */
    public int currentState;

    public GroupManagerAdapter(List<ImGroupUserBean> list, Context mContext) {
        this.list = list == null ? new ArrayList<>() : list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImFriendSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Glide.with(mContext).load(list.get(position).portrait).placeholder(R.mipmap.icon_me_default).into(holder.binding.ivAvatar);

        // The name falls back from mark to nickname to name, skipping empty strings.
        holder.binding.tvName.setText(!TextUtils.isEmpty(list.get(position).mark) ? list.get(position).mark : !TextUtils.isEmpty(list.get(position).nickname) ? list.get(position).nickname : list.get(position).name);

        holder.itemView.setOnClickListener(view -> {
            if (iClickListener != null) {
                iClickListener.click(list.get(position), position);
            }
        });

        // The icon follows isSelect alone, so after a toggle the row must be rebound before the
        // icon changes.
        if (list.get(position).isSelect) {
            holder.binding.ivStatus.setImageResource(R.drawable.ic_im_select);
        } else {
            holder.binding.ivStatus.setImageResource(R.drawable.ic_im_unselect);
        }


        // This replaces the itemView listener set above, because getRoot() is the itemView, so it
        // also passes the tap on to iClickListener. Either
        // branch flips isSelect and rebinds just this row, whatever currentState holds.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (currentState == 3) {
                list.get(position).isSelect = !list.get(position).isSelect;
                notifyItemChanged(position);
            } else {
                list.get(position).isSelect = !list.get(position).isSelect;
                notifyItemChanged(position);
            }
            // Runs after the flip, so the listener sees the new value. For example, a member that
            // was unselected arrives with isSelect true.
            if (iClickListener != null) {
                iClickListener.click(list.get(position), position);
            }
        });

    }

    public IClickListener iClickListener;


    public interface IClickListener {
        void click(ImGroupUserBean user, int position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference. Selection flags held in the old beans carry over only if the
     * new list reuses those same beans.
     */
    public void setData(List<ImGroupUserBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemImFriendSelectBinding binding;

        public ViewHolder(ItemImFriendSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
