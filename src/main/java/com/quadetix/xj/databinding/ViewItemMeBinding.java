/*
 * Binds a layout with a LinearLayout root holding one ImageView and one TextView under the IDs iv
 * and tv, exposed as same-named fields. Inflation in either overload ends in bind, which looks up
 * iv before tv. It builds the binding only when both are found, otherwise throwing a
 * NullPointerException with the first missing ID's resource name.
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

/**
 * A view binding class for the view_item_me.xml layout file
 */
public final class ViewItemMeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ViewItemMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the root, not parent, comes back for bind. With
    // attachToParent true, a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.view_item_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with ID id is missing.
    int id;
    missingId: {
      // iv is looked up first, so when neither view exists the message names iv.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ViewItemMeBinding((LinearLayout) rootView, iv, tv);
    }
    // id is the ID not found, giving a message like "Missing required view with ID:
    // com.quadetix.xj:id/tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
