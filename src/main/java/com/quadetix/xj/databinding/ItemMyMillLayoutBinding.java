/*
 * Binds item_my_mill_layout, a LinearLayout root holding a nested LinearLayout and five TextViews,
 * to typed final fields. Instances come only from bind, reached directly for an existing tree or
 * through inflate for a new one. bind throws on the first absent child, so a returned binding
 * always has all six views.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemMyMillLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view with ID lookDetailsBtn must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lookDetailsBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private ItemMyMillLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lookDetailsBtn, @NonNull TextView tvAmount, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.lookDetailsBtn = lookDetailsBtn;
    this.tvAmount = tvAmount;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for that container.
    // Attaching is done separately so that bind is handed the item root, since the inflater
    // returns the parent when it attaches.
    View root = inflater.inflate(R.layout.item_my_mill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMillLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lookDetailsBtn;
      // Lookups run in this order, from lookDetailsBtn first to tv_type last, and that order
      // decides which ID is reported when several are missing.
      LinearLayout lookDetailsBtn = rootView.findViewById(id);
      if (lookDetailsBtn == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All six children are non-null here; only the root cast to LinearLayout can still fail.
      return new ItemMyMillLayoutBinding((LinearLayout) rootView, lookDetailsBtn, tvAmount, tvLook,
          tvName, tvStatus, tvType);
    }
    // For example, with tv_name and tv_status both missing, id stops at R.id.tv_name, so only
    // tv_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
