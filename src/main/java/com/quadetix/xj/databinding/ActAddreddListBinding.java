/*
 * Binds the R.layout.act_addredd_list tree to typed references: a RecyclerView, a text view, a
 * container and a nested title-bar binding. The inflate overloads and direct calls to bind all
 * finish in bind, which looks up every id and throws NullPointerException naming the first one
 * missing.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActAddreddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * bind only finds this view; it sets no adapter or layout manager, so the caller must set both.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAddress;

  private ActAddreddListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcView, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rcView = rcView;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddreddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddreddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent; if attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.act_addredd_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_empty, rc_view, title_layout and tv_address in that order. If rc_view and tv_address
   * are both absent, the exception names rc_view.
   */
  @NonNull
  public static ActAddreddListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast happens only after all lookups pass.
      return new ActAddreddListBinding((LinearLayout) rootView, llEmpty, rcView,
          binding_titleLayout, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
