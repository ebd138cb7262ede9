/*
 * Binds item_pd_record_layout, a LinearLayout root with five TextViews, to final fields set once
 * in the private constructor. The inflate overloads and bind share one path: every instance is
 * made in bind. bind returns only when all five children exist, and otherwise throws naming the
 * first missing ID.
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

public final class ItemPdRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemPdRecordLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvLook, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    this.rootView = rootView;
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
  public static ItemPdRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pd_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the item root in both branches, since attaching was done by addView rather than
    // by the inflater.
    return bind(root);
  }

  @NonNull
  public static ItemPdRecordLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // findViewById also matches the root itself and searches all its descendants, so the ID may
      // sit at any depth under rootView.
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

      // The five children are non-null here; the root cast to LinearLayout is the remaining
      // failure point.
      return new ItemPdRecordLayoutBinding((LinearLayout) rootView, tvAmount, tvLook, tvName,
          tvStatus, tvType);
    }
    // With tv_amount and tv_look found and tv_name missing, id equals R.id.tv_name, so that name
    // is reported and tv_status and tv_type are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
