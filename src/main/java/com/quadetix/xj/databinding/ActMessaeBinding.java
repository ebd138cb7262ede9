/*
 * Gives typed access to the act_messae layout under a LinearLayout root: ll_empty, refresh_layout,
 * sr_view, a nested title binding and three TextViews. Both inflate overloads end in bind, which
 * looks the children up in a fixed order and binds title_layout as soon as it is found. It throws
 * a NullPointerException naming the first missing id.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 消息
 */
public final class ActMessaeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView srView;

  /**
   * Nested binding made from the title_layout child by LayoutTitleBinding.bind, not a view.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * tvAmount, tvMsg and tvPublishName are looked up from the whole root, so they may sit anywhere
   * under it, not only as direct children.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPublishName;

  private ActMessaeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRecyclerView srView,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAmount, @NonNull TextView tvMsg,
      @NonNull TextView tvPublishName) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.srView = srView;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvMsg = tvMsg;
    this.tvPublishName = tvPublishName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout parameters. The root is joined to
    // the parent by hand when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.act_messae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessaeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching. For example, with tv_msg absent, the four earlier
    // lookups and the title binding succeed, the break leaves id at R.id.tv_msg, and
    // tv_publish_name is never searched.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SwipeRecyclerView srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      return new ActMessaeBinding((LinearLayout) rootView, llEmpty, refreshLayout, srView,
          binding_titleLayout, tvAmount, tvMsg, tvPublishName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
