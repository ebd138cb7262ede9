/*
 * Binds the include_home_item layout, a LinearLayout root with an ImageView and three TextViews,
 * into a holder. inflate creates the tree and calls bind, which resolves iv_img, iv_name,
 * tv_amount and tv_price by id and stops at the first missing one. llRoot is not looked up, so
 * only the four looked-up children can cause the missing-view error.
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

public final class IncludeHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView ivName;

  /**
   * Refers to the same object as rootView, so any change made through llRoot is also visible
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrice;

  private IncludeHomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView ivName, @NonNull LinearLayout llRoot, @NonNull TextView tvAmount,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivName = ivName;
    this.llRoot = llRoot;
    this.tvAmount = tvAmount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.include_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = (TextView) rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      // The root layout itself is the ll_root view
      LinearLayout llRoot = (LinearLayout) rootView;

      // The root assignment above leaves id untouched, and it is overwritten here before the next
      // search. A missing tv_amount is therefore reported as tv_amount.
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRoot.
      return new IncludeHomeItemBinding((LinearLayout) rootView, ivImg, ivName, llRoot, tvAmount,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
