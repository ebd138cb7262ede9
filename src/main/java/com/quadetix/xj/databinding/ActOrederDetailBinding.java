/*
 * Holds typed references to the views of the act_oreder_detail layout, with its nested title
 * include wrapped in a LayoutTitleBinding. Callers either use inflate, which inflates the layout,
 * optionally adds it to a parent and then hands the root to bind, or call bind directly on a root
 * view they already have. bind looks up each required id in a fixed order and builds the object
 * through the private constructor only when every lookup succeeds. Otherwise it throws, naming the
 * first id not found. After construction no further lookups happen, and each field is set once and
 * only read afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActOrederDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View so that getRoot can return the concrete type through a
   * covariant override of ViewBinding.getRoot; bind casts the passed root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout csAddress;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final LinearLayout llBindLayout;

  /**
   * Holds a nested binding rather than a View; bind builds it by passing the included root view to
   * LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvIntegralShipping;

  @NonNull
  public final TextView tvIntegralTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvShippingNum;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle2;

  private ActOrederDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csAddress, @NonNull ConstraintLayout csContent,
      @NonNull ImageView ivHead, @NonNull ImageView ivLoc, @NonNull LinearLayout llBindLayout,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvCommit, @NonNull TextView tvIntegral, @NonNull TextView tvIntegralNum,
      @NonNull TextView tvIntegralShipping, @NonNull TextView tvIntegralTitle,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPublishName,
      @NonNull TextView tvShippingNum, @NonNull TextView tvShopName, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.csAddress = csAddress;
    this.csContent = csContent;
    this.ivHead = ivHead;
    this.ivLoc = ivLoc;
    this.llBindLayout = llBindLayout;
    this.titleLayout = titleLayout;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvIntegral = tvIntegral;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntegralShipping = tvIntegralShipping;
    this.tvIntegralTitle = tvIntegralTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPublishName = tvPublishName;
    this.tvShippingNum = tvShippingNum;
    this.tvShopName = tvShopName;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrederDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root's own
    // width, height and margin attributes are not applied until some caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrederDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true: passing parent still
    // lets the inflater create layout params that suit it, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.act_oreder_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before any view lookup.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActOrederDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on a break id names exactly the absent view and
    // no later lookup runs. Example: if cs_address and cs_content exist but iv_head does not, id
    // holds R.id.iv_head when control leaves the block.
    missingId: {
      id = R.id.cs_address;
      // findViewById searches rootView itself and its descendants and returns null when none of
      // them has the id.
      ConstraintLayout csAddress = rootView.findViewById(id);
      if (csAddress == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = rootView.findViewById(id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = rootView.findViewById(id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.ll_bind_layout;
      LinearLayout llBindLayout = rootView.findViewById(id);
      if (llBindLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only after title_layout is known to be non-null; the whole included subtree is
      // handed over, so the title views are resolved within it rather than across the whole
      // layout.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_num;
      TextView tvIntegralNum = rootView.findViewById(id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_shipping;
      TextView tvIntegralShipping = rootView.findViewById(id);
      if (tvIntegralShipping == null) {
        break missingId;
      }

      id = R.id.tv_integral_title;
      TextView tvIntegralTitle = rootView.findViewById(id);
      if (tvIntegralTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_num;
      TextView tvShippingNum = rootView.findViewById(id);
      if (tvShippingNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every id
      // was found.
      return new ActOrederDetailBinding((LinearLayout) rootView, csAddress, csContent, ivHead,
          ivLoc, llBindLayout, binding_titleLayout, tvAddress, tvCommit, tvIntegral, tvIntegralNum,
          tvIntegralShipping, tvIntegralTitle, tvName, tvNumber, tvPublishName, tvShippingNum,
          tvShopName, tvTitle2);
    }
    // id still holds the last id assigned, which is the first one not found. getResourceName turns
    // it into a "package:type/entry" name such as "com.quadetix.xj:id/tv_commit" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the path where every view is found returns inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
