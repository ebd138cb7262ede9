/*
 * Binds the recharge layout, act_recharge, under a LinearLayout root, to typed fields for its
 * input, text and container views plus four included sub-layouts. Both inflate overloads end in
 * bind, which resolves the ids in field order. Included layouts are found as plain Views by the
 * include's id and then handed to their own binding class's bind. The first missing id ends the
 * lookups with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView etPay;

  /**
   * icAccount, icBank and icName share one binding type, but each is bound to a different included
   * view, so their child fields refer to distinct view instances.
   */
  @NonNull
  public final IncludeBankInfoLayoutBinding icAccount;

  @NonNull
  public final IncludeBankInfoLayoutBinding icBank;

  @NonNull
  public final IncludeBankInfoLayoutBinding icName;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvImmediately;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  private ActRechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull TextView etPay, @NonNull IncludeBankInfoLayoutBinding icAccount,
      @NonNull IncludeBankInfoLayoutBinding icBank, @NonNull IncludeBankInfoLayoutBinding icName,
      @NonNull LinearLayout llUser, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvImmediately, @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etPay = etPay;
    this.icAccount = icAccount;
    this.icBank = icBank;
    this.icName = icName;
    this.llUser = llUser;
    this.titleLayout = titleLayout;
    this.tvImmediately = tvImmediately;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is this layout's root; when
    // requested, it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.act_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_pay;
      TextView etPay = rootView.findViewById(id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.ic_account;
      // Only the include's own id is checked here, so the view is fetched as a plain View;
      // resolving the children inside it is left to the nested bind below.
      View icAccount = rootView.findViewById(id);
      if (icAccount == null) {
        break missingId;
      }
      IncludeBankInfoLayoutBinding binding_icAccount = IncludeBankInfoLayoutBinding.bind(icAccount);

      id = R.id.ic_bank;
      View icBank = rootView.findViewById(id);
      if (icBank == null) {
        break missingId;
      }
      IncludeBankInfoLayoutBinding binding_icBank = IncludeBankInfoLayoutBinding.bind(icBank);

      id = R.id.ic_name;
      View icName = rootView.findViewById(id);
      if (icName == null) {
        break missingId;
      }
      IncludeBankInfoLayoutBinding binding_icName = IncludeBankInfoLayoutBinding.bind(icName);

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_immediately;
      TextView tvImmediately = rootView.findViewById(id);
      if (tvImmediately == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException at this point.
      return new ActRechargeBinding((LinearLayout) rootView, etAmount, etPay, binding_icAccount,
          binding_icBank, binding_icName, llUser, binding_titleLayout, tvImmediately, tvTime,
          tvValue);
    }
    // The id still holds whichever lookup broke out of the block, so the message names that view's
    // resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
