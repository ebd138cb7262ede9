/*
 * Binds a list of ImUserInfoBean entries, people or groups, into friend rows that show an avatar,
 * a display name and an action that depends on status. A tap on the whole row goes to the public
 * iClickListener, while the tvLook label opens ImFriendInfoActivity for that entry. setAdapter
 * swaps the backing list as a whole and redraws every row.
 */
package com.quadetix.xj.imHelper.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ItemImFriendBinding;
import com.quadetix.xj.imHelper.activity.ImFriendInfoActivity;
import com.quadetix.xj.imHelper.bean.ImUserInfoBean;

import java.util.ArrayList;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {

    /**
     * Never null after construction, because a null constructor argument becomes an empty list and
     * getItemCount then returns 0.
     */
    private ArrayList<ImUserInfoBean> list;
    private Context mContext;

    public FriendListAdapter(ArrayList<ImUserInfoBean> list, Context mContext) {
        this.list = list == null ? new ArrayList<>() : list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both branches load portrait. isGroup only chooses the placeholder shown while the image
        // loads: the group head or the default person icon.
        if (list.get(position).isGroup) {
            Glide.with(mContext).load(list.get(position).portrait).placeholder(R.drawable.im_group_head).into(holder.binding.ivAvatar);
        } else {
            Glide.with(mContext).load(list.get(position).portrait).placeholder(R.mipmap.icon_me_default).into(holder.binding.ivAvatar);
        }


        // The name falls back in order: mark if it is non-empty, else nickname if it is non-empty,
        // else name. For example, mark "" and nickname "Ann" shows Ann.
        holder.binding.tvName.setText(!TextUtils.isEmpty(list.get(position).mark) ? list.get(position).mark : !TextUtils.isEmpty(list.get(position).nickname) ? list.get(position).nickname : list.get(position).name);


        // Every branch sets both views because holders are recycled. Status 0 shows tvLook, 1
        // shows tvFinish, and any other value hides both.
        switch (list.get(position).status) {

            case 0:
                holder.binding.tvLook.setVisibility(View.VISIBLE);
                holder.binding.tvFinish.setVisibility(View.GONE);
                break;
            case 1:
                holder.binding.tvLook.setVisibility(View.GONE);
                holder.binding.tvFinish.setVisibility(View.VISIBLE);
                break;
            default:
                holder.binding.tvLook.setVisibility(View.GONE);
                holder.binding.tvFinish.setVisibility(View.GONE);

        }

        // Opens the detail screen for this row's uuid and id, with CHECK_FRIEND as the source
        // type. It uses the position captured when this row was bound.
        holder.binding.tvLook.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ImFriendInfoActivity.class)
                .putExtra(ImFriendInfoActivity.UUID, list.get(position).uuid)
                .putExtra(ImFriendInfoActivity.CHECK_ID, list.get(position).id)
                .putExtra(ImFriendInfoActivity.SOURCE_TYPE, ImFriendInfoActivity.CHECK_FRIEND)));


        holder.itemView.setOnClickListener(view -> {
            if (iClickListener != null) {
                iClickListener.click(list.get(position), position);
            }
        });

    }

    /**
     * Optional; while it is null, a row tap does nothing beyond the tvLook action.
     */
    public IClickListener iClickListener;


    public interface IClickListener {
        void click(ImUserInfoBean user, int position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and redraws all rows, so later edits to the passed list show
     * after the next notify.
     */
    public void setAdapter(ArrayList<ImUserInfoBean> list) {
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
}
