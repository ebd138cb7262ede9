/*
 * Binds the act_withdraw layout, a LinearLayout root with seventeen ID'd children, to typed public
 * fields. Either inflate overload builds the tree and passes its root to bind. bind resolves the
 * IDs one after another and stops at the first absent one, throwing with its resource name.
 * Otherwise it constructs the binding with every view. Because the fields are final and set once,
 * the binding is a fixed snapshot of the tree it was bound to; callers reach views through the
 * fields and the root through getRoot.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.MyTitleBar;

public final class ActWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bankLayout;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final TextView cardNumTv;

  /**
   * Held as EditText rather than TextView, so the cast in bind throws ClassCastException if the
   * layout puts a plain TextView under cashEdit; the same holds for remarkEdit.
   */
  @NonNull
  public final EditText cashEdit;

  @NonNull
  public final TextView coinTypeTv;

  @NonNull
  public final TextView coinTypeTv3;

  @NonNull
  public final TextView coinTypeTv4;

  @NonNull
  public final TextView remainTotalTv;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView serviceChargeTv;

  @NonNull
  public final TextView text1;

  /**
   * MyTitleBar is a project widget, and bind casts to it directly, so the element with ID titleBar
   * must be that class or a subclass.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final RelativeLayout unbindLayout;

  @NonNull
  public final TextView withdrawBtn;

  @NonNull
  public final TextView withdrawNumTv;

  private ActWithdrawBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bankLayout,
      @NonNull ImageView cardImg, @NonNull FrameLayout cardLayout, @NonNull TextView cardNameTv,
      @NonNull TextView cardNumTv, @NonNull EditText cashEdit, @NonNull TextView coinTypeTv,
      @NonNull TextView coinTypeTv3, @NonNull TextView coinTypeTv4, @NonNull TextView remainTotalTv,
      @NonNull EditText remarkEdit, @NonNull TextView serviceChargeTv, @NonNull TextView text1,
      @NonNull MyTitleBar titleBar, @NonNull RelativeLayout unbindLayout,
      @NonNull TextView withdrawBtn, @NonNull TextView withdrawNumTv) {
    this.rootView = rootView;
    this.bankLayout = bankLayout;
    this.cardImg = cardImg;
    this.cardLayout = cardLayout;
    this.cardNameTv = cardNameTv;
    this.cardNumTv = cardNumTv;
    this.cashEdit = cashEdit;
    this.coinTypeTv = coinTypeTv;
    this.coinTypeTv3 = coinTypeTv3;
    this.coinTypeTv4 = coinTypeTv4;
    this.remainTotalTv = remainTotalTv;
    this.remarkEdit = remarkEdit;
    this.serviceChargeTv = serviceChargeTv;
    this.text1 = text1;
    this.titleBar = titleBar;
    this.unbindLayout = unbindLayout;
    this.withdrawBtn = withdrawBtn;
    this.withdrawNumTv = withdrawNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the inflated root gets no layout params from a
    // container, and the caller must attach it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself, which bind needs; parent is
    // used only for layout params. When attachToParent is true, parent must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.act_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, so when several views are absent only the first in this
    // sequence is reported. For example, with both cashEdit and remarkEdit missing, the message
    // names cashEdit.
    missingId: {
      id = R.id.bankLayout;
      FrameLayout bankLayout = (FrameLayout) rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.cardImg;
      ImageView cardImg = (ImageView) rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      FrameLayout cardLayout = (FrameLayout) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardNameTv;
      TextView cardNameTv = (TextView) rootView.findViewById(id);
      if (cardNameTv == null) {
        break missingId;
      }

      id = R.id.cardNumTv;
      TextView cardNumTv = (TextView) rootView.findViewById(id);
      if (cardNumTv == null) {
        break missingId;
      }

      id = R.id.cashEdit;
      EditText cashEdit = (EditText) rootView.findViewById(id);
      if (cashEdit == null) {
        break missingId;
      }

      id = R.id.coinTypeTv;
      TextView coinTypeTv = (TextView) rootView.findViewById(id);
      if (coinTypeTv == null) {
        break missingId;
      }

      id = R.id.coinTypeTv3;
      TextView coinTypeTv3 = (TextView) rootView.findViewById(id);
      if (coinTypeTv3 == null) {
        break missingId;
      }

      id = R.id.coinTypeTv4;
      TextView coinTypeTv4 = (TextView) rootView.findViewById(id);
      if (coinTypeTv4 == null) {
        break missingId;
      }

      id = R.id.remainTotalTv;
      TextView remainTotalTv = (TextView) rootView.findViewById(id);
      if (remainTotalTv == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = (EditText) rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.serviceChargeTv;
      TextView serviceChargeTv = (TextView) rootView.findViewById(id);
      if (serviceChargeTv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = (MyTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unbindLayout;
      RelativeLayout unbindLayout = (RelativeLayout) rootView.findViewById(id);
      if (unbindLayout == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      TextView withdrawBtn = (TextView) rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.withdrawNumTv;
      TextView withdrawNumTv = (TextView) rootView.findViewById(id);
      if (withdrawNumTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many are TextViews, so swapping
      // two of them would still compile but would leave fields pointing at the wrong views. The
      // root cast throws ClassCastException unless act_withdraw's top element is a LinearLayout.
      return new ActWithdrawBinding((LinearLayout) rootView, bankLayout, cardImg, cardLayout,
          cardNameTv, cardNumTv, cashEdit, coinTypeTv, coinTypeTv3, coinTypeTv4, remainTotalTv,
          remarkEdit, serviceChargeTv, text1, titleBar, unbindLayout, withdrawBtn, withdrawNumTv);
    }
    // Reached only by a break, with id still holding the failing lookup's ID. getResourceName
    // turns it into a package:type/entry string, for example one ending in "id/withdrawNumTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
