/*
 * Binds the item_view_mill layout, a ConstraintLayout root with twenty-one required descendants,
 * to public final fields so callers can fill the item without repeated lookups. The fields mix
 * fifteen TextViews, two LinearLayouts, an ImageView, an ImageFilterView, a Guideline and one
 * plain View. Instances come only from bind, reached directly or from either inflate overload.
 * bind resolves every child by ID in a fixed order and throws on the first one missing, so a
 * binding object never holds a null field.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemViewMillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageFilterView ifv;

  @NonNull
  public final ImageView ivFMill;

  @NonNull
  public final LinearLayout llOutput;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCny;

  @NonNull
  public final TextView tvCnyUnit;

  @NonNull
  public final TextView tvContractPeriod;

  @NonNull
  public final TextView tvDayCny;

  @NonNull
  public final TextView tvDayOutput;

  @NonNull
  public final TextView tvDaySum;

  @NonNull
  public final TextView tvFMill;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvSoldSum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalCny;

  @NonNull
  public final TextView tvTotalOutput;

  @NonNull
  public final TextView tvTotalSum;

  @NonNull
  public final TextView tvUsdt;

  @NonNull
  public final TextView tvUsdtUnit;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind after all twenty-one lookups have succeeded; the
   * arguments follow the order in which bind resolves them.
   */
  private ItemViewMillBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl,
      @NonNull ImageFilterView ifv, @NonNull ImageView ivFMill, @NonNull LinearLayout llOutput,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCny, @NonNull TextView tvCnyUnit,
      @NonNull TextView tvContractPeriod, @NonNull TextView tvDayCny, @NonNull TextView tvDayOutput,
      @NonNull TextView tvDaySum, @NonNull TextView tvFMill, @NonNull TextView tvSold,
      @NonNull TextView tvSoldSum, @NonNull TextView tvTip, @NonNull TextView tvTotalCny,
      @NonNull TextView tvTotalOutput, @NonNull TextView tvTotalSum, @NonNull TextView tvUsdt,
      @NonNull TextView tvUsdtUnit, @NonNull View vLine) {
    this.rootView = rootView;
    this.gl = gl;
    this.ifv = ifv;
    this.ivFMill = ivFMill;
    this.llOutput = llOutput;
    this.llTitle = llTitle;
    this.tvCny = tvCny;
    this.tvCnyUnit = tvCnyUnit;
    this.tvContractPeriod = tvContractPeriod;
    this.tvDayCny = tvDayCny;
    this.tvDayOutput = tvDayOutput;
    this.tvDaySum = tvDaySum;
    this.tvFMill = tvFMill;
    this.tvSold = tvSold;
    this.tvSoldSum = tvSoldSum;
    this.tvTip = tvTip;
    this.tvTotalCny = tvTotalCny;
    this.tvTotalOutput = tvTotalOutput;
    this.tvTotalSum = tvTotalSum;
    this.tvUsdt = tvUsdt;
    this.tvUsdtUnit = tvUsdtUnit;
    this.vLine = vLine;
  }

  /**
   * Returns the ConstraintLayout that bind received; every child field was found by searching this
   * view's tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the XML root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params are generated while
    // attachment stays under the flag below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_mill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMillBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups follow the alphabetical order of ID names, and that order decides which ID is
    // reported when several are missing. Each step stores the ID before looking it up, so a break
    // leaves id holding exactly the missing one. With tv_tip absent, for instance, the fourteen
    // lookups before it succeed and the message names the tv_tip entry.
    missingId: {
      id = R.id.gl;
      Guideline gl = (Guideline) rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.ifv;
      // The cast needs the view under ifv to be an ImageFilterView or a subclass; a plain
      // ImageView there throws ClassCastException, not the missing-view error.
      ImageFilterView ifv = (ImageFilterView) rootView.findViewById(id);
      if (ifv == null) {
        break missingId;
      }

      id = R.id.iv_f_mill;
      ImageView ivFMill = (ImageView) rootView.findViewById(id);
      if (ivFMill == null) {
        break missingId;
      }

      id = R.id.ll_output;
      LinearLayout llOutput = (LinearLayout) rootView.findViewById(id);
      if (llOutput == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_cny;
      TextView tvCny = (TextView) rootView.findViewById(id);
      if (tvCny == null) {
        break missingId;
      }

      id = R.id.tv_cny_unit;
      TextView tvCnyUnit = (TextView) rootView.findViewById(id);
      if (tvCnyUnit == null) {
        break missingId;
      }

      id = R.id.tv_contract_period;
      TextView tvContractPeriod = (TextView) rootView.findViewById(id);
      if (tvContractPeriod == null) {
        break missingId;
      }

      id = R.id.tv_day_cny;
      TextView tvDayCny = (TextView) rootView.findViewById(id);
      if (tvDayCny == null) {
        break missingId;
      }

      id = R.id.tv_day_output;
      TextView tvDayOutput = (TextView) rootView.findViewById(id);
      if (tvDayOutput == null) {
        break missingId;
      }

      id = R.id.tv_day_sum;
      TextView tvDaySum = (TextView) rootView.findViewById(id);
      if (tvDaySum == null) {
        break missingId;
      }

      id = R.id.tv_f_mill;
      TextView tvFMill = (TextView) rootView.findViewById(id);
      if (tvFMill == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = (TextView) rootView.findViewById(id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_sold_sum;
      TextView tvSoldSum = (TextView) rootView.findViewById(id);
      if (tvSoldSum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_cny;
      TextView tvTotalCny = (TextView) rootView.findViewById(id);
      if (tvTotalCny == null) {
        break missingId;
      }

      id = R.id.tv_total_output;
      TextView tvTotalOutput = (TextView) rootView.findViewById(id);
      if (tvTotalOutput == null) {
        break missingId;
      }

      id = R.id.tv_total_sum;
      TextView tvTotalSum = (TextView) rootView.findViewById(id);
      if (tvTotalSum == null) {
        break missingId;
      }

      id = R.id.tv_usdt;
      TextView tvUsdt = (TextView) rootView.findViewById(id);
      if (tvUsdt == null) {
        break missingId;
      }

      id = R.id.tv_usdt_unit;
      TextView tvUsdtUnit = (TextView) rootView.findViewById(id);
      if (tvUsdtUnit == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast is needed because the field type is View, so this step can only fail by the ID
      // being absent.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces as ClassCastException here, after the lookups.
      return new ItemViewMillBinding((ConstraintLayout) rootView, gl, ifv, ivFMill, llOutput,
          llTitle, tvCny, tvCnyUnit, tvContractPeriod, tvDayCny, tvDayOutput, tvDaySum, tvFMill,
          tvSold, tvSoldSum, tvTip, tvTotalCny, tvTotalOutput, tvTotalSum, tvUsdt, tvUsdtUnit,
          vLine);
    }
    // getResourceName turns the integer ID into its full resource name, so the message identifies
    // the layout element rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
