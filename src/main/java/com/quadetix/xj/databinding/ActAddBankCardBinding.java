/*
 * Binds the view tree from R.layout.act_add_bank_card to typed references, including three
 * EditText inputs and a nested title-bar binding. Callers use one of the inflate overloads, or
 * bind on an existing tree. Both paths end in bind, which checks every id before the private
 * constructor runs and throws NullPointerException for the first one it cannot find.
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

public final class ActAddBankCardBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBankName;

  @NonNull
  public final EditText edCardName;

  @NonNull
  public final EditText edCardNum;

  @NonNull
  public final LinearLayout llCertifStatus;

  /**
   * Nested binding created by bind from the view found at R.id.title_layout; reach title-bar views
   * through it.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCertif;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming that no argument is null.
   */
  private ActAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edBankName,
      @NonNull EditText edCardName, @NonNull EditText edCardNum,
      @NonNull LinearLayout llCertifStatus, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvBind, @NonNull TextView tvCertif, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edBankName = edBankName;
    this.edCardName = edCardName;
    this.edCardNum = edCardNum;
    this.llCertifStatus = llCertifStatus;
    this.titleLayout = titleLayout;
    this.tvBind = tvBind;
    this.tvCertif = tvCertif;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the returned root is
   * not attached anywhere.
   */
  @NonNull
  public static ActAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the new root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.act_add_bank_card, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in a fixed order and fails on the first one that is absent. For example, with
   * both ed_bank_name and tv_time missing, the message names ed_bank_name, because that check
   * comes first.
   */
  @NonNull
  public static ActAddBankCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.ed_bank_name;
      EditText edBankName = rootView.findViewById(id);
      if (edBankName == null) {
        break missingId;
      }

      // These ids mix snake and camel case (ed_cardName, ed_cardNum); R.id fields take the
      // layout's android:id spelling exactly, so renaming one side alone breaks the build.
      id = R.id.ed_cardName;
      EditText edCardName = rootView.findViewById(id);
      if (edCardName == null) {
        break missingId;
      }

      id = R.id.ed_cardNum;
      EditText edCardNum = rootView.findViewById(id);
      if (edCardNum == null) {
        break missingId;
      }

      id = R.id.ll_certif_status;
      LinearLayout llCertifStatus = rootView.findViewById(id);
      if (llCertifStatus == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Created only after the null check, so it never receives a null view.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_certif;
      TextView tvCertif = rootView.findViewById(id);
      if (tvCertif == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActAddBankCardBinding((LinearLayout) rootView, edBankName, edCardName, edCardNum,
          llCertifStatus, binding_titleLayout, tvBind, tvCertif, tvIdCard, tvName, tvTime);
    }
    // The break leaves id holding the failed lookup's value, which becomes the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
