/*
 * Binds item_mall_layout, a LinearLayout root holding a ShapeableImageView and four TextViews, to
 * typed final fields so row code avoids repeated lookups. Views reach bind either from the inflate
 * overloads or from a caller's own tree. bind is the only way to construct the binding, and it
 * returns one only when all five children exist.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quadetix.xj.R;

public final class ItemMallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so a plain ImageView under iv_img makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvChangeCnt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPriceInvalid;

  private ItemMallLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivImg,
      @NonNull TextView tvChangeCnt, @NonNull TextView tvDesc, @NonNull TextView tvIntegral,
      @NonNull TextView tvPriceInvalid) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvChangeCnt = tvChangeCnt;
    this.tvDesc = tvDesc;
    this.tvIntegral = tvIntegral;
    this.tvPriceInvalid = tvPriceInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the next step so bind
    // receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_mall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findViewById searches the root and its descendants and returns the first match, so if
      // iv_img appears more than once only one of those views is bound.
      ShapeableImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_change_cnt;
      TextView tvChangeCnt = rootView.findViewById(id);
      if (tvChangeCnt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_price_invalid;
      TextView tvPriceInvalid = rootView.findViewById(id);
      if (tvPriceInvalid == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null; the root cast to LinearLayout
      // happens last.
      return new ItemMallLayoutBinding((LinearLayout) rootView, ivImg, tvChangeCnt, tvDesc,
          tvIntegral, tvPriceInvalid);
    }
    // For example, when tv_desc is missing, id was last set to R.id.tv_desc, so the message names
    // it and tv_integral and tv_price_invalid are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
