/*
 * Gathers the three CheckBox children of the include_found_title layout, under a RelativeLayout
 * root, into a final holder. inflate produces the tree and passes it to bind, which resolves
 * tv_amount, tv_available and tv_term in that order. The first missing id ends the lookup and is
 * named in a NullPointerException, so a returned holder never contains a null view.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class IncludeFoundTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox, like the two fields below, so the checked state of each can be read from
   * the holder directly without a further cast.
   */
  @NonNull
  public final CheckBox tvAmount;

  @NonNull
  public final CheckBox tvAvailable;

  @NonNull
  public final CheckBox tvTerm;

  private IncludeFoundTitleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox tvAmount,
      @NonNull CheckBox tvAvailable, @NonNull CheckBox tvTerm) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAvailable = tvAvailable;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFoundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFoundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_found_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFoundTitleBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still names the view that was not
    // found. With tv_available missing, tv_term is never searched.
    int id;
    missingId: {
      id = R.id.tv_amount;
      CheckBox tvAmount = (CheckBox) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_available;
      CheckBox tvAvailable = (CheckBox) rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_term;
      CheckBox tvTerm = (CheckBox) rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      return new IncludeFoundTitleBinding((RelativeLayout) rootView, tvAmount, tvAvailable, tvTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
