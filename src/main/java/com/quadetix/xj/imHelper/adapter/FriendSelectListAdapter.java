/*
 * Renders a selectable list of ImUserInfoBean entries, each with an avatar, a display name and a
 * check icon. A row tap flips that bean's isSelect flag in place and rebinds only that row, so
 * callers read the choices back from the public list. Entries already marked isGroupMember show as
 * selected and cannot be toggled.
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
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class FriendSelectListAdapter extends RecyclerView.Adapter<FriendSelectListAdapter.ViewHolder> {

    /**
     * Public so the caller can scan isSelect once the user is done; setData replaces it by
     * reference.
     */
    public List<ImUserInfoBean> list;
    private Context mContext;

    public int currentState;

    public FriendSelectListAdapter(List<ImUserInfoBean> list, Context mContext) {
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

        // The name falls back from mark to nickname to name, skipping each one that is empty.
        holder.binding.tvName.setText(!TextUtils.isEmpty(list.get(position).mark) ? list.get(position).mark : !TextUtils.isEmpty(list.get(position).nickname) ? list.get(position).nickname : list.get(position).name);

        holder.itemView.setOnClickListener(view -> {
            if (iClickListener != null) {
                iClickListener.click(list.get(position), position);
            }
        });

        // isGroupMember takes precedence over isSelect, so a member shows the selected icon even
        // when its isSelect is false.
        if (list.get(position).isGroupMember) {
            holder.binding.ivStatus.setImageResource(R.drawable.ic_im_select);
        } else {
            if (list.get(position).isSelect) {
                holder.binding.ivStatus.setImageResource(R.drawable.ic_im_select);
            } else {
                holder.binding.ivStatus.setImageResource(R.drawable.ic_im_unselect);
            }

        }


        // The toggle changes the bean itself. notifyItemChanged then rebinds this row so the icon
        // matches the new flag. A member row returns before anything changes.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (list.get(position).isGroupMember) {
                return;
            }
            list.get(position).isSelect = !list.get(position).isSelect;
            notifyItemChanged(position);
        });
    }

    public IClickListener iClickListener;


    public interface IClickListener {
        void click(ImUserInfoBean user, int position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in a new list by reference and redraws every row.
     */
    public void setData(List<ImUserInfoBean> list) {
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
