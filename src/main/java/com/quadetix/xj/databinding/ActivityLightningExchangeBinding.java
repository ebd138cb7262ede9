/*
 * Wraps the activity_lightning_exchange layout, a LinearLayout root with an EditText, an
 * ImageView, several TextViews and a MyTitleBar, in typed fields. Callers get an instance from
 * either inflate overload or from bind on an existing tree. bind looks up all eight views by ID
 * and builds the object only when every one is present; otherwise it throws a NullPointerException
 * carrying the name of the first missing ID.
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
import com.quadetix.xj.ui.widget.MyTitleBar;

public final class ActivityLightningExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView exchangeMoneyText;

  @NonNull
  public final EditText inputMoneyEdit;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final TextView submitBtn;

  /**
   * Found by ID like the standard widgets rather than wrapped in a separate binding.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView usableText;

  private ActivityLightningExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull TextView exchangeMoneyText,
      @NonNull EditText inputMoneyEdit, @NonNull TextView rateText, @NonNull TextView selectView,
      @NonNull TextView submitBtn, @NonNull MyTitleBar titleBar, @NonNull TextView usableText) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.exchangeMoneyText = exchangeMoneyText;
    this.inputMoneyEdit = inputMoneyEdit;
    this.rateText = rateText;
    this.selectView = selectView;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.usableText = usableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightningExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no LayoutParams derived
    // from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightningExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand afterwards keeps root pointing at the inflated layout, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_lightning_exchange, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightningExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned to id before its lookup, so a break reports the right one; with
    // inputMoneyEdit absent, id ends as R.id.inputMoneyEdit after deleteBtn and exchangeMoneyText
    // were already found.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.exchangeMoneyText;
      TextView exchangeMoneyText = rootView.findViewById(id);
      if (exchangeMoneyText == null) {
        break missingId;
      }

      id = R.id.inputMoneyEdit;
      // findViewById takes its return type from the variable, so a view with this ID that is not
      // an EditText fails with a ClassCastException instead of reaching the null check.
      EditText inputMoneyEdit = rootView.findViewById(id);
      if (inputMoneyEdit == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.selectView;
      TextView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.usableText;
      TextView usableText = rootView.findViewById(id);
      if (usableText == null) {
        break missingId;
      }

      // The root cast requires bind to be given a LinearLayout.
      return new ActivityLightningExchangeBinding((LinearLayout) rootView, deleteBtn,
          exchangeMoneyText, inputMoneyEdit, rateText, selectView, submitBtn, titleBar, usableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
