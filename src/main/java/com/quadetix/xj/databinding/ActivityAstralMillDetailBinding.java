/*
 * Binds the activity_astral_mill_detail layout to typed fields so callers reach its views without
 * looking them up by id. Either inflate overload builds the view tree and passes its root to bind,
 * which looks up seventeen views under that root in a fixed order and hands them to the private
 * constructor. The first view that is not found ends the lookups, and bind throws a
 * NullPointerException naming it, so a returned binding holds a non-null reference in every field.
 * The root is cast to LinearLayout, and the view found under title_layout is wrapped in its own
 * LayoutTitleBinding instead of being stored directly.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.AmountView;

public final class ActivityAstralMillDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept separate from the public view fields; getRoot exposes it with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final TextView miningType;

  @NonNull
  public final ImageView miningTypeImg;

  /**
   * Holds a nested binding rather than a view; bind builds it from the view it finds under
   * title_layout.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCalculForce;

  @NonNull
  public final TextView tvCalculForceDayOut;

  @NonNull
  public final TextView tvCalculForceTatolOut;

  @NonNull
  public final TextView tvDayOutput;

  @NonNull
  public final TextView tvMillDate;

  @NonNull
  public final TextView tvMiningOutput;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRemainingCopies;

  @NonNull
  public final TextView tvTOutput;

  @NonNull
  public final TextView tvTotalCost;

  /**
   * Private, so bind is the only caller, and every argument reaching it has already passed a null
   * check there.
   */
  private ActivityAstralMillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AmountView amountView, @NonNull CheckBox ckBox, @NonNull TextView miningType,
      @NonNull ImageView miningTypeImg, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvAgreement, @NonNull TextView tvCalculForce,
      @NonNull TextView tvCalculForceDayOut, @NonNull TextView tvCalculForceTatolOut,
      @NonNull TextView tvDayOutput, @NonNull TextView tvMillDate, @NonNull TextView tvMiningOutput,
      @NonNull TextView tvPayment, @NonNull TextView tvProductPrice,
      @NonNull TextView tvRemainingCopies, @NonNull TextView tvTOutput,
      @NonNull TextView tvTotalCost) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.ckBox = ckBox;
    this.miningType = miningType;
    this.miningTypeImg = miningTypeImg;
    this.titleLayout = titleLayout;
    this.tvAgreement = tvAgreement;
    this.tvCalculForce = tvCalculForce;
    this.tvCalculForceDayOut = tvCalculForceDayOut;
    this.tvCalculForceTatolOut = tvCalculForceTatolOut;
    this.tvDayOutput = tvDayOutput;
    this.tvMillDate = tvMillDate;
    this.tvMiningOutput = tvMiningOutput;
    this.tvPayment = tvPayment;
    this.tvProductPrice = tvProductPrice;
    this.tvRemainingCopies = tvRemainingCopies;
    this.tvTOutput = tvTOutput;
    this.tvTotalCost = tvTotalCost;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout through a covariant
   * return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root and attaches it nowhere.
   */
  @NonNull
  public static ActivityAstralMillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstralMillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes inflate
    // return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_astral_mill_detail, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout; findViewById searches rootView and its
   * descendants, so each view may sit at any depth.
   */
  @NonNull
  public static ActivityAstralMillDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.amount_view;
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.ck_box;
      CheckBox ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.miningType;
      TextView miningType = rootView.findViewById(id);
      if (miningType == null) {
        break missingId;
      }

      id = R.id.miningTypeImg;
      ImageView miningTypeImg = rootView.findViewById(id);
      if (miningTypeImg == null) {
        break missingId;
      }

      // Looked up as a plain View because only LayoutTitleBinding.bind needs it, and the
      // constructor receives that binding.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force;
      TextView tvCalculForce = rootView.findViewById(id);
      if (tvCalculForce == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force_day_out;
      TextView tvCalculForceDayOut = rootView.findViewById(id);
      if (tvCalculForceDayOut == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force_tatol_out;
      TextView tvCalculForceTatolOut = rootView.findViewById(id);
      if (tvCalculForceTatolOut == null) {
        break missingId;
      }

      id = R.id.tv_day_output;
      TextView tvDayOutput = rootView.findViewById(id);
      if (tvDayOutput == null) {
        break missingId;
      }

      id = R.id.tv_mill_date;
      TextView tvMillDate = rootView.findViewById(id);
      if (tvMillDate == null) {
        break missingId;
      }

      id = R.id.tv_mining_output;
      TextView tvMiningOutput = rootView.findViewById(id);
      if (tvMiningOutput == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_remaining_copies;
      TextView tvRemainingCopies = rootView.findViewById(id);
      if (tvRemainingCopies == null) {
        break missingId;
      }

      id = R.id.tv_t_output;
      TextView tvTOutput = rootView.findViewById(id);
      if (tvTOutput == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing view is reported before
      // a root of the wrong type could raise ClassCastException.
      return new ActivityAstralMillDetailBinding((LinearLayout) rootView, amountView, ckBox,
          miningType, miningTypeImg, binding_titleLayout, tvAgreement, tvCalculForce,
          tvCalculForceDayOut, tvCalculForceTatolOut, tvDayOutput, tvMillDate, tvMiningOutput,
          tvPayment, tvProductPrice, tvRemainingCopies, tvTOutput, tvTotalCost);
    }
    // Reached only through a break, so id is the view that was null. getResourceName gives the
    // qualified form, such as "com.quadetix.xj:id/tv_payment".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to tv_product_price is found but tv_remaining_copies is not,
    // id still holds R.id.tv_remaining_copies, the message ends with that name, and tv_t_output
    // and tv_total_cost are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
