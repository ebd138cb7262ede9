/*
 * Wraps the withdraw-coin screen layout in an object whose final fields point straight at its
 * thirteen child views, so screen code can reach them without lookups of its own. Both inflate
 * overloads build the layout and pass its root to bind. bind finds every child by id under that
 * root and constructs the holder only when all of them exist. Otherwise it throws with the name of
 * the first absent id. getRoot hands back that same root, which the caller must attach itself
 * unless it asked inflate to attach it.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.MyTitleBar;

public final class ActivityWithdrawCoinBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot returns exactly the tree the child fields were found
   * in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final EditText coinNumEt;

  @NonNull
  public final TextView coinTypeTv;

  @NonNull
  public final TextView coinTypeTv2;

  @NonNull
  public final TextView coinTypeTv3;

  @NonNull
  public final TextView coinTypeTv4;

  @NonNull
  public final EditText linkEt;

  /**
   * Only located here; this class sets no adapter or layout manager, so the screen code has to
   * supply both before the list can show rows.
   */
  @NonNull
  public final RecyclerView linkListView;

  @NonNull
  public final TextView serviceChargeEt;

  @NonNull
  public final TextView submitBtn;

  /**
   * Taken from the layout as-is; bind only checks that it is present and does no setup on it.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView usableTv;

  @NonNull
  public final TextView withdrawNumEt;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityWithdrawCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView allBtn,
      @NonNull EditText coinNumEt, @NonNull TextView coinTypeTv, @NonNull TextView coinTypeTv2,
      @NonNull TextView coinTypeTv3, @NonNull TextView coinTypeTv4, @NonNull EditText linkEt,
      @NonNull RecyclerView linkListView, @NonNull TextView serviceChargeEt,
      @NonNull TextView submitBtn, @NonNull MyTitleBar titleBar, @NonNull TextView usableTv,
      @NonNull TextView withdrawNumEt) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.coinNumEt = coinNumEt;
    this.coinTypeTv = coinTypeTv;
    this.coinTypeTv2 = coinTypeTv2;
    this.coinTypeTv3 = coinTypeTv3;
    this.coinTypeTv4 = coinTypeTv4;
    this.linkEt = linkEt;
    this.linkListView = linkListView;
    this.serviceChargeEt = serviceChargeEt;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.usableTv = usableTv;
    this.withdrawNumEt = withdrawNumEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached; the
   * caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityWithdrawCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater derive the root's layout params from
    // it while still returning the layout's own root, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_withdraw_coin, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawCoinBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // The checks follow field order, so the error names the earliest absent id in that order; for
    // example, if both linkEt and titleBar are absent, the message names linkEt.
    missingId: {
      id = R.id.allBtn;
      TextView allBtn = rootView.findViewById(id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.coinNumEt;
      EditText coinNumEt = rootView.findViewById(id);
      if (coinNumEt == null) {
        break missingId;
      }

      id = R.id.coinTypeTv;
      TextView coinTypeTv = rootView.findViewById(id);
      if (coinTypeTv == null) {
        break missingId;
      }

      id = R.id.coinTypeTv2;
      TextView coinTypeTv2 = rootView.findViewById(id);
      if (coinTypeTv2 == null) {
        break missingId;
      }

      id = R.id.coinTypeTv3;
      TextView coinTypeTv3 = rootView.findViewById(id);
      if (coinTypeTv3 == null) {
        break missingId;
      }

      id = R.id.coinTypeTv4;
      TextView coinTypeTv4 = rootView.findViewById(id);
      if (coinTypeTv4 == null) {
        break missingId;
      }

      id = R.id.linkEt;
      EditText linkEt = rootView.findViewById(id);
      if (linkEt == null) {
        break missingId;
      }

      id = R.id.linkListView;
      RecyclerView linkListView = rootView.findViewById(id);
      if (linkListView == null) {
        break missingId;
      }

      id = R.id.serviceChargeEt;
      TextView serviceChargeEt = rootView.findViewById(id);
      if (serviceChargeEt == null) {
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

      id = R.id.usableTv;
      TextView usableTv = rootView.findViewById(id);
      if (usableTv == null) {
        break missingId;
      }

      id = R.id.withdrawNumEt;
      TextView withdrawNumEt = rootView.findViewById(id);
      if (withdrawNumEt == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityWithdrawCoinBinding((LinearLayout) rootView, allBtn, coinNumEt, coinTypeTv,
          coinTypeTv2, coinTypeTv3, coinTypeTv4, linkEt, linkListView, serviceChargeEt, submitBtn,
          titleBar, usableTv, withdrawNumEt);
    }
    // Reached only through a break; getResourceName turns the numeric id held in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
