/*
 * Binds ImUserInfoBean entries into rows with an avatar, a display name and an action area driven
 * by status. On a status 0 row, tvLook reports the entry to iClickAddFriend, and a tap anywhere on
 * any row goes to iClickListener. The list is held by reference; setAdapter replaces it and
 * redraws every row.
 */
package com.quadetix.xj.imHelper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ItemImFriendBinding;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ImTwoFriendAdapter extends RecyclerView.Adapter<ImTwoFriendAdapter.ViewHolder> {

    /**
     * Never null after construction, because a null constructor argument becomes an empty list.
     */
    private List<ImUserInfoBean> list;
    private Context mContext;

    public ImTwoFriendAdapter(List<ImUserInfoBean> list, Context mContext) {
        this.list = list == null ? new ArrayList<>() : list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Group rows always show the bundled group head and ignore portrait. Other rows load
        // portrait and show the default icon while it loads.
        if (list.get(position).isGroup) {
            Glide.with(mContext).load(R.drawable.im_group_head).into(holder.binding.ivAvatar);
        } else {
            Glide.with(mContext).load(list.get(position).portrait).placeholder(R.mipmap.icon_me_default).into(holder.binding.ivAvatar);
        }


        // The name falls back from mark to nickname to name, skipping each one that is empty.
        holder.binding.tvName.setText(!TextUtils.isEmpty(list.get(position).mark) ? list.get(position).mark : !TextUtils.isEmpty(list.get(position).nickname) ? list.get(position).nickname : list.get(position).name);


        // Status 0 shows tvLook relabelled with im_tip_tongyi, and 1 shows the finished label. Any
        // other value hides both and shows removeBtn, which is hidden for every other status.
        holder.binding.removeBtn.setVisibility(View.GONE);
        // The reset above runs first because holders are recycled. Without it, a row bound after a
        // row with a default status would keep the remove button.
        switch (list.get(position).status) {

            case 0:
                holder.binding.tvLook.setVisibility(View.VISIBLE);
                holder.binding.tvLook.setText(R.string.im_tip_tongyi);
                holder.binding.tvFinish.setVisibility(View.GONE);
                break;
            case 1:
                holder.binding.tvLook.setVisibility(View.GONE);
                holder.binding.tvFinish.setVisibility(View.VISIBLE);
                break;
            default:
                holder.binding.tvLook.setVisibility(View.GONE);
                holder.binding.tvFinish.setVisibility(View.GONE);
                holder.binding.removeBtn.setVisibility(View.VISIBLE);
        }

        // Only status 0 rows can reach this, since tvLook is hidden for every other status.
        holder.binding.tvLook.setOnClickListener(view -> {
            iClickAddFriend.click(list.get(position));
        });


        // Optional listener; the row tap does nothing while it is null.
        holder.itemView.setOnClickListener(view -> {
            if (iClickListener != null) {
                iClickListener.click(list.get(position), position);
            }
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
     * Swaps the list reference and redraws all rows.
     */
    public void setAdapter(List<ImUserInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemImFriendBinding binding;

        public ViewHolder(ItemImFriendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the entry whose tvLook was tapped.
     */
    public interface IClickAddFriend {
        void click(ImUserInfoBean user);
    }

    public IClickAddFriend iClickAddFriend;


}
