/*
 * Binds the fragment_my_mill layout: a refreshable swipe list, an empty-state block and five title
 * TextViews. inflate inflates the layout and hands its root to bind; bind checks the nine required
 * IDs in order and either builds an instance with every field set or throws naming the first
 * absent ID. The field set matches the pd_records binding apart from the extra tvTitle5.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * All fields are final and assigned once in the private constructor, which only bind calls.
 */
public final class FragmentMyMillBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top-level element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyHead;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Typed as the yanzhenjie SwipeRecyclerView, so the sr_view element must be that class or a
   * subclass; a plain RecyclerView with this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView srView;

  /**
   * The five title fields map to the IDs tv_title1 through tv_title5.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  private FragmentMyMillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyHead, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refresh, @NonNull SwipeRecyclerView srView,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.emptyHead = emptyHead;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.srView = srView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent is used only to
    // build the root's LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_mill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMillBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Checks run in field order. If both ll_empty and tv_title5 are absent, the block breaks at
      // ll_empty and only that ID is reported.
      id = R.id.empty_head;
      LinearLayout emptyHead = rootView.findViewById(id);
      if (emptyHead == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SwipeRecyclerView srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed.
      return new FragmentMyMillBinding((RelativeLayout) rootView, emptyHead, llEmpty, refresh,
          srView, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    // The name has the form package:id/entry, which makes the exception message identify the
    // absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
