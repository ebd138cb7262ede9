/*
 * Binds item_orderlist_layout, a ConstraintLayout root with four TextViews, an ImageView and a
 * plain View, to typed final fields. inflate builds the tree and passes it to bind, which checks
 * each child in a fixed order. bind throws on the first absent child, so a returned binding has no
 * null field.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemOrderlistLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishName;

  /**
   * Typed as plain View, so a view of any class with the ID view_line is accepted; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewLine;

  private ItemOrderlistLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView ivHead, @NonNull TextView tvIntegral, @NonNull TextView tvName,
      @NonNull TextView tvPublishName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.address = address;
    this.ivHead = ivHead;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvPublishName = tvPublishName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from a container and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the root below keeps bind working on the item
    // root, because the inflater returns the parent when it attaches.
    View root = inflater.inflate(R.layout.item_orderlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderlistLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // A view under iv_head that is not an ImageView fails this assignment with
      // ClassCastException.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for a root of another class.
      return new ItemOrderlistLayoutBinding((ConstraintLayout) rootView, address, ivHead,
          tvIntegral, tvName, tvPublishName, viewLine);
    }
    // If iv_head is absent, id was last set to R.id.iv_head, so the message names it and the four
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
