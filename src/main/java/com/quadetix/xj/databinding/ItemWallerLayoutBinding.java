/*
 * Binds the item_waller_layout layout, a ConstraintLayout root with five required TextViews, to
 * typed final fields. Either inflate overload creates the view tree and hands it to bind. bind can
 * also be used on a view inflated elsewhere; it resolves all five children by ID and builds the
 * binding only when every one exists.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemWallerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvType;

  private ItemWallerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvFailure, @NonNull TextView tvPublishName, @NonNull TextView tvSingle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvFailure = tvFailure;
    this.tvPublishName = tvPublishName;
    this.tvSingle = tvSingle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does no attachment, so the root's XML layout_ attributes are
    // dropped until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the inflater is told not to attach and
    // addView does it instead.
    View root = inflater.inflate(R.layout.item_waller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Checks run in alphabetical ID order from tv_amount to tv_type; the first null breaks out
    // with id still set, so a layout missing both tv_single and tv_type reports only tv_single.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_failure;
      TextView tvFailure = (TextView) rootView.findViewById(id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = (TextView) rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = (TextView) rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is the last check and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemWallerLayoutBinding((ConstraintLayout) rootView, tvAmount, tvFailure,
          tvPublishName, tvSingle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
