/*
 * Binds the activity_charge layout to typed fields. Either inflate overload or a direct call to
 * bind leads to the same lookup of eleven views under the root, each checked in a fixed order
 * before the private constructor stores them. If any lookup returns null, bind throws a
 * NullPointerException naming that view's id, so no binding is ever built with a missing field.
 * The root must be a LinearLayout because bind casts it to one.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountEdit;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final ImageView certificateImg;

  @NonNull
  public final TextView coinTypeTv;

  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final TextView nameEdit;

  @NonNull
  public final TextView payeeAccountTitle;

  @NonNull
  public final TextView payeeBankTitle;

  @NonNull
  public final TextView payeeNameTitle;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView submitBtn;

  /**
   * Reached only from bind, after each view has been found, so every field holds a non-null
   * reference.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView accountEdit,
      @NonNull TextView bankText, @NonNull ImageView certificateImg, @NonNull TextView coinTypeTv,
      @NonNull EditText moneyEdit, @NonNull TextView nameEdit, @NonNull TextView payeeAccountTitle,
      @NonNull TextView payeeBankTitle, @NonNull TextView payeeNameTitle,
      @NonNull EditText remarkEdit, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.bankText = bankText;
    this.certificateImg = certificateImg;
    this.coinTypeTv = coinTypeTv;
    this.moneyEdit = moneyEdit;
    this.nameEdit = nameEdit;
    this.payeeAccountTitle = payeeAccountTitle;
    this.payeeBankTitle = payeeBankTitle;
    this.payeeNameTitle = payeeNameTitle;
    this.remarkEdit = remarkEdit;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the root that was given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root instead of parent, while parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    // Attaching by hand means a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree holding these ids, not only one from inflate; the views may be
   * nested at any depth under rootView.
   */
  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.accountEdit;
      TextView accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.bankText;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.certificateImg;
      ImageView certificateImg = rootView.findViewById(id);
      if (certificateImg == null) {
        break missingId;
      }

      id = R.id.coinTypeTv;
      TextView coinTypeTv = rootView.findViewById(id);
      if (coinTypeTv == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to an EditText casts it; a view with this
      // id but of another class throws ClassCastException here rather than returning null.
      id = R.id.moneyEdit;
      EditText moneyEdit = rootView.findViewById(id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      TextView nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.payeeAccountTitle;
      TextView payeeAccountTitle = rootView.findViewById(id);
      if (payeeAccountTitle == null) {
        break missingId;
      }

      id = R.id.payeeBankTitle;
      TextView payeeBankTitle = rootView.findViewById(id);
      if (payeeBankTitle == null) {
        break missingId;
      }

      id = R.id.payeeNameTitle;
      TextView payeeNameTitle = rootView.findViewById(id);
      if (payeeNameTitle == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed, so missing views are
      // reported first.
      return new ActivityChargeBinding((LinearLayout) rootView, accountEdit, bankText,
          certificateImg, coinTypeTv, moneyEdit, nameEdit, payeeAccountTitle, payeeBankTitle,
          payeeNameTitle, remarkEdit, submitBtn);
    }
    // For example, if accountEdit through payeeNameTitle are found but remarkEdit is missing, id
    // is R.id.remarkEdit and submitBtn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
