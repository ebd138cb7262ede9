/*
 * Holds direct references to the image and four text views of one inflated item_hotpag_layout
 * tree, so callers skip repeated view lookups. Both inflate overloads funnel into bind, and bind
 * resolves every child by ID before it calls the private constructor. A binding therefore exists
 * only when all five children were found, and its fields never change afterwards.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemHotpagLayoutBinding implements ViewBinding {
  /**
   * Root of the item tree; getRoot hands back this same object, and it is what gets added to a
   * parent or recycled.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivArticle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHotpagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivArticle, @NonNull TextView tvCount,
      @NonNull TextView tvPublishName, @NonNull TextView tvPublishTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.tvCount = tvCount;
    this.tvPublishName = tvPublishName;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotpagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotpagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is forced to false, so the parent only supplies layout parameters and
    // attaching happens below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_hotpag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotpagLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed, and the
    // lookups run in declaration order. For example, with tv_count absent, id stays at
    // R.id.tv_count and the thrown message names that resource.
    missingId: {
      id = R.id.iv_article;
      ImageFilterView ivArticle = rootView.findViewById(id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, which
      // bypasses the missing-ID message entirely.
      return new ItemHotpagLayoutBinding((ConstraintLayout) rootView, ivArticle, tvCount,
          tvPublishName, tvPublishTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
