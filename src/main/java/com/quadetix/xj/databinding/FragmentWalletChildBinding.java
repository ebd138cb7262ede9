/*
 * Wraps the fragment_wallet_child layout and exposes its root ConstraintLayout, a nested binding
 * for the included empty layout, a SwipeRecyclerView and a SwipeRefreshLayout. Callers get an
 * instance from inflate, which builds the view tree and then hands it to bind, or from bind
 * directly on a tree that is already inflated. bind looks up each view by ID in a fixed order. If
 * any lookup fails it throws a NullPointerException, so a binding it returns has every field set.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentWalletChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeEmptyLayoutBinding emptyLayout;

  @NonNull
  public final SwipeRecyclerView rcView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentWalletChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeEmptyLayoutBinding emptyLayout, @NonNull SwipeRecyclerView rcView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcView = rcView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root's layout
    // params for that parent; attaching happens separately below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_wallet_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. Because id
    // always holds the ID tried last, the message names the exact missing view: if empty_layout
    // and rc_view are found but refresh_layout is not, id equals R.id.refresh_layout at the break.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout's root view is handed to the nested binding's own bind, which gives
      // access to the views inside it.
      IncludeEmptyLayoutBinding binding_emptyLayout = IncludeEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.rc_view;
      SwipeRecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentWalletChildBinding((ConstraintLayout) rootView, binding_emptyLayout,
          rcView, refreshLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
