/*
 * Binds item_protocol_layout, a LinearLayout root with an ImageView and a TextView, so callers
 * reach both children through final fields. inflate builds the tree and delegates to bind, which
 * throws if either child is absent.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlackArrow;

  @NonNull
  public final TextView tvName;

  private ItemProtocolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBlackArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBlackArrow = ivBlackArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root. addView below does the
    // attaching only when asked, and it fails on a null parent.
    View root = inflater.inflate(R.layout.item_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtocolLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_black_arrow;
      // The ImageView is looked up first, so when both children are missing the error names
      // iv_black_arrow.
      ImageView ivBlackArrow = rootView.findViewById(id);
      if (ivBlackArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException after both lookups succeed.
      return new ItemProtocolLayoutBinding((LinearLayout) rootView, ivBlackArrow, tvName);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
