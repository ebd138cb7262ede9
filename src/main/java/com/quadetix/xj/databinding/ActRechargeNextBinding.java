/*
 * Binds the act_recharge_next layout, rooted in a LinearLayout, to typed references for its
 * payment name and remark inputs, image views, action texts and four included sub-layouts.
 * Creation always passes through bind, either directly on an existing view or by way of inflate.
 * bind resolves twelve ids in a fixed order and wraps each include's root in its own binding. It
 * constructs the object only after every lookup returns a view, and the first absent id aborts
 * with a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActRechargeNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPaymentName;

  @NonNull
  public final EditText edPaymentRemark;

  @NonNull
  public final IncludeBankInfoLayoutBinding icAccount;

  @NonNull
  public final IncludeBankInfoLayoutBinding icBank;

  @NonNull
  public final IncludeBankInfoLayoutBinding icName;

  @NonNull
  public final ImageView ivCancel;

  /**
   * ImageFilterView is a ConstraintLayout utility widget, so the layout element and this field
   * type must match or the assignment in bind fails.
   */
  @NonNull
  public final ImageFilterView ivScreenshot;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitFriend;

  @NonNull
  public final TextView tvRechargeCount;

  @NonNull
  public final TextView tvUpload;

  /**
   * The constructor is private, so instances exist only after bind has found every argument; it
   * stores them and performs no further checks.
   */
  private ActRechargeNextBinding(@NonNull LinearLayout rootView, @NonNull EditText edPaymentName,
      @NonNull EditText edPaymentRemark, @NonNull IncludeBankInfoLayoutBinding icAccount,
      @NonNull IncludeBankInfoLayoutBinding icBank, @NonNull IncludeBankInfoLayoutBinding icName,
      @NonNull ImageView ivCancel, @NonNull ImageFilterView ivScreenshot,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvCommit,
      @NonNull TextView tvCommitFriend, @NonNull TextView tvRechargeCount,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.edPaymentName = edPaymentName;
    this.edPaymentRemark = edPaymentRemark;
    this.icAccount = icAccount;
    this.icBank = icBank;
    this.icName = icName;
    this.ivCancel = ivCancel;
    this.ivScreenshot = ivScreenshot;
    this.titleLayout = titleLayout;
    this.tvCommit = tvCommit;
    this.tvCommitFriend = tvCommitFriend;
    this.tvRechargeCount = tvRechargeCount;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRechargeNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is not attached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRechargeNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_recharge_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRechargeNextBinding bind(@NonNull View rootView) {
    // id outlives the labeled block for error reporting. For example, if ed_payment_name and
    // ed_payment_remark resolve but ic_account does not, id still holds R.id.ic_account when the
    // message is built.
    int id;
    missingId: {
      id = R.id.ed_payment_name;
      EditText edPaymentName = rootView.findViewById(id);
      if (edPaymentName == null) {
        break missingId;
      }

      id = R.id.ed_payment_remark;
      EditText edPaymentRemark = rootView.findViewById(id);
      if (edPaymentRemark == null) {
        break missingId;
      }

      id = R.id.ic_account;
      View icAccount = rootView.findViewById(id);
      if (icAccount == null) {
        break missingId;
      }
      // Each include is bound as soon as its root is found, before the remaining ids are checked,
      // so the order of these steps decides which failure surfaces first.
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

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageFilterView ivScreenshot = rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_friend;
      TextView tvCommitFriend = rootView.findViewById(id);
      if (tvCommitFriend == null) {
        break missingId;
      }

      id = R.id.tv_recharge_count;
      TextView tvRechargeCount = rootView.findViewById(id);
      if (tvRechargeCount == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type would fail
      // here with ClassCastException.
      return new ActRechargeNextBinding((LinearLayout) rootView, edPaymentName, edPaymentRemark,
          binding_icAccount, binding_icBank, binding_icName, ivCancel, ivScreenshot,
          binding_titleLayout, tvCommit, tvCommitFriend, tvRechargeCount, tvUpload);
    }
    // This point is reached only through a break, so the resource name here always belongs to the
    // first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
