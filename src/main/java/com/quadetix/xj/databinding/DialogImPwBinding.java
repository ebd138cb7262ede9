/*
 * Holds typed references to the six views of the dialog_im_pw layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an existing tree to bind directly. bind finds each view by ID in a
 * fixed order and throws on the first one that is absent. Each field is final and set once in the
 * private constructor, so a binding always refers to the tree it was built from.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.PasswordView;

public final class DialogImPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final PasswordView pvCode;

  @NonNull
  public final TextView transactionTypeText;

  @NonNull
  public final TextView tvMoney;

  private DialogImPwBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageFilterView ivClose, @NonNull LinearLayout payTypeLayout,
      @NonNull PasswordView pvCode, @NonNull TextView transactionTypeText,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.payTypeLayout = payTypeLayout;
    this.pvCode = pvCode;
    this.transactionTypeText = transactionTypeText;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImPwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are resolved against it. Attaching happens below by hand and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_im_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImPwBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // Lookups run in this order. If divider is present but iv_close is absent, id is left as
      // R.id.iv_close and the exception below names that view.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageFilterView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      LinearLayout payTypeLayout = rootView.findViewById(id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.pv_code;
      PasswordView pvCode = rootView.findViewById(id);
      if (pvCode == null) {
        break missingId;
      }

      id = R.id.transactionTypeText;
      TextView transactionTypeText = rootView.findViewById(id);
      if (transactionTypeText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here rather than a missing-view error.
      return new DialogImPwBinding((LinearLayout) rootView, divider, ivClose, payTypeLayout, pvCode,
          transactionTypeText, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
