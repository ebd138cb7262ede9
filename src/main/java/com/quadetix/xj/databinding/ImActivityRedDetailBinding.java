/*
 * Binds the im_activity_red_detail layout, which has two plain Views, an ImageView, a
 * LinearLayout, a RecyclerView and four TextViews beneath a LinearLayout root. The inflate
 * overloads inflate the layout and pass it to bind. bind finds each of the nine children by id, in
 * the same order as the fields, and only then calls the private constructor. No nested binding is
 * built; every field is a view taken straight from the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivityRedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider and vHeader are typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout; bind fails with a ClassCastException if the view under rl_header is of
   * another class.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RecyclerView rvRed;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPastDue;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeader;

  private ImActivityRedDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBack, @NonNull LinearLayout rlHeader, @NonNull RecyclerView rvRed,
      @NonNull TextView tvMoney, @NonNull TextView tvPastDue, @NonNull TextView tvSendInfo,
      @NonNull TextView tvTitle, @NonNull View vHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.rvRed = rvRed;
    this.tvMoney = tvMoney;
    this.tvPastDue = tvPastDue;
    this.tvSendInfo = tvSendInfo;
    this.tvTitle = tvTitle;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityRedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityRedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params during inflation; attaching is left to addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_red_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityRedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss breaks out with id set to that lookup. Checks stop at the first miss, so a layout
    // lacking both tv_money and v_header is reported as missing tv_money.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      LinearLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_red;
      RecyclerView rvRed = rootView.findViewById(id);
      if (rvRed == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_past_due;
      TextView tvPastDue = rootView.findViewById(id);
      if (tvPastDue == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = rootView.findViewById(id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_header;
      View vHeader = rootView.findViewById(id);
      if (vHeader == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ImActivityRedDetailBinding((LinearLayout) rootView, divider, ivBack, rlHeader,
          rvRed, tvMoney, tvPastDue, tvSendInfo, tvTitle, vHeader);
    }
    // The numeric id is turned into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
