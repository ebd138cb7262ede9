/*
 * Lays out group members as avatar tiles; an entry whose uuid is ADD_USER or REMOVE_USER is an
 * action tile, not a person. A member tile gets its name from ImHelper.showName and its avatar
 * through Glide, while an action tile gets a fixed icon and a hidden name. Every tile, action or
 * member, is reported to iGroupMemberClick, which tells them apart by uuid.
 */
package com.quadetix.xj.imHelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ItemImGroupUserBinding;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;
import com.quadetix.xj.imHelper.custom.ImHelper;

import java.util.ArrayList;
import java.util.List;

public class ImGroupUserAdapter extends RecyclerView.Adapter<ImGroupUserAdapter.ViewHolder> {
    private ArrayList<ImGroupUserBean> list;
    private Context context;

    /**
     * Sentinel uuid values that the caller puts in the list to mark the add and remove tiles.
     */
    public static final int ADD_USER = -10;
    public static final int REMOVE_USER = -11;


    public ImGroupUserAdapter(ArrayList<ImGroupUserBean> list, Context context) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImGroupUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // INVISIBLE rather than GONE keeps the name's space in the layout.
        if (list.get(position).uuid == ADD_USER) {
            holder.binding.tvName.setVisibility(View.INVISIBLE);
            holder.binding.ivAvatar.setImageResource(R.drawable.ic_im_group_add_user);
        } else if (list.get(position).uuid == REMOVE_USER) {
            holder.binding.tvName.setVisibility(View.INVISIBLE);
            holder.binding.ivAvatar.setImageResource(R.drawable.ic_im_group_remove_user);
        } else {
            // A recycled holder may come from an action tile, so the name is made visible again
            // here.
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvName.setText(ImHelper.showName(list.get(position).mark,list.get(position).nickname,list.get(position).name));
            // error sets the default icon only when the load fails; no placeholder shows during
            // the load.
            Glide.with(context).load(list.get(position).portrait).error(R.mipmap.icon_me_default).into(holder.binding.ivAvatar);
        }



        holder.itemView.setOnClickListener(view -> {
            if (iGroupMemberClick != null) {
                iGroupMemberClick.clickUser(list.get(position));
            }
        });
    }

    /**
     * Returns the adapter's own list instance. setData refills that instance in place, so anyone
     * holding it sees later updates.
     */
    public ArrayList<ImGroupUserBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies into the existing list instead of swapping the reference, so the instance returned by
     * getList stays current.
     */
    public void setData(List<ImGroupUserBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemImGroupUserBinding binding;

        public ViewHolder(ItemImGroupUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public IGroupMemberClick iGroupMemberClick;

    public interface IGroupMemberClick {
        void clickUser(ImGroupUserBean user);
    }
}
