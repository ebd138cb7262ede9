/*
 * Shows each string of a list as one tag view inflated from investment_tag_layout. The adapter
 * keeps the caller's list itself and has no setters, so a caller that changes the list must notify
 * the adapter.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;

import java.util.List;

/**
 * 标签
 */
public class TagAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
  private final Context mContext;
  private final LayoutInflater inflater;
  /**
   * May be null, which getItemCount treats as zero rows.
   */
  private final List<String> data;

  public TagAdapter(Context content, List<String> data) {
    this.mContext = content;
    this.inflater = LayoutInflater.from(mContext);
    this.data = data;
  }

  @NonNull
  @Override
  public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ItemBaseHolder(inflater.inflate(R.layout.investment_tag_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ItemBaseHolder holder, int position) {
    // Looked up on every bind because ItemBaseHolder keeps only the row view.
    TextView textView = holder.getView().findViewById(R.id.tv_tag);
    textView.setText(data.get(position));
  }

  @Override
  public int getItemCount() {
    return data == null ? 0 : data.size();
  }
}
