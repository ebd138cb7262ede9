/*
 * Lists the people who opened a red packet, one row each with the amount, nickname, receive time
 * and avatar from IMRedDetailBean.CurrentUserBean. Rows only display data and have no click
 * handling. Each bind reads the public list directly.
 */
package com.quadetix.xj.imHelper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ItemRedDetailBinding;
import com.quadetix.xj.imHelper.bean.IMRedDetailBean;

import java.util.ArrayList;

public class RedOpenListAdapter extends RecyclerView.Adapter<RedOpenListAdapter.ViewHolder> {

    /**
     * Never null after construction, because a null argument becomes an empty list.
     */
    public ArrayList<IMRedDetailBean.CurrentUserBean> list;
    private Context mContext;

    public RedOpenListAdapter(ArrayList<IMRedDetailBean.CurrentUserBean> list, Context mContext) {
        this.list = list == null ? new ArrayList<>() : list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRedDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvMoney.setText(list.get(position).money);
        holder.binding.tvName.setText(list.get(position).nickname);
        holder.binding.tvTime.setText(list.get(position).receiveDate);
        // An empty head is replaced by a bare scheme string that cannot load, so Glide falls back
        // to the default icon set through error.
        Glide.with(mContext).load(TextUtils.isEmpty(list.get(position).head) ? "https://" : list.get(position).head).error(R.mipmap.icon_me_default).into(holder.binding.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRedDetailBinding binding;

        public ViewHolder(ItemRedDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
