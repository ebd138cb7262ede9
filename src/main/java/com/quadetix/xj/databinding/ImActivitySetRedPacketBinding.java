/*
 * Binds the im_activity_set_red_packet layout, which has three EditTexts, an ImageView, a
 * LinearLayout, a RelativeLayout and three TextViews under a LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds each of the nine children by
 * id in field order and calls the private constructor only when none is missing. No nested
 * bindings are involved, and an instance holds no state beyond the view references.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivitySetRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; nothing in this class reads or checks the text of etAmount,
   * etMoney or etRedContent.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRedContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout root; a view of a different class under
   * rl_title_info makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTitleInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ImActivitySetRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull EditText etMoney, @NonNull EditText etRedContent,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAmount,
      @NonNull RelativeLayout rlTitleInfo, @NonNull TextView tvMoney, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etMoney = etMoney;
    this.etRedContent = etRedContent;
    this.ivBack = ivBack;
    this.llAmount = llAmount;
    this.rlTitleInfo = rlTitleInfo;
    this.tvMoney = tvMoney;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySetRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySetRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens through
    // addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_set_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySetRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check jumps past the constructor with id kept as the failed lookup. With et_money
    // and tv_submit both absent, et_money is reported because it is checked earlier.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_red_content;
      EditText etRedContent = rootView.findViewById(id);
      if (etRedContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.rl_title_info;
      RelativeLayout rlTitleInfo = rootView.findViewById(id);
      if (rlTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout for the cast.
      return new ImActivitySetRedPacketBinding((LinearLayout) rootView, etAmount, etMoney,
          etRedContent, ivBack, llAmount, rlTitleInfo, tvMoney, tvSubmit, tvTitle);
    }
    // Turns the numeric id into its full package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
