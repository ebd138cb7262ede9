/*
 * Binds head_invest_detail_layout, a LinearLayout that contains eight included rows. Each row is
 * exposed as its own IncludeIncomeLayoutBinding rather than as a raw view. inflate creates the
 * tree and delegates to bind. For every row, bind finds the include by ID and then binds that
 * include's root through IncludeIncomeLayoutBinding.bind. The first ID it cannot find ends the
 * process with a NullPointerException naming that ID, so all eight nested bindings exist whenever
 * an instance is returned.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class HeadInvestDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight fields share one nested binding type, so each row offers the same set of inner
   * views; callers tell the rows apart only by the field they choose.
   */
  @NonNull
  public final IncludeIncomeLayoutBinding icAmount;

  @NonNull
  public final IncludeIncomeLayoutBinding icCycle;

  @NonNull
  public final IncludeIncomeLayoutBinding icIncome;

  @NonNull
  public final IncludeIncomeLayoutBinding icTheWay;

  @NonNull
  public final IncludeIncomeLayoutBinding icTime;

  @NonNull
  public final IncludeIncomeLayoutBinding icTime2;

  @NonNull
  public final IncludeIncomeLayoutBinding icTime3;

  @NonNull
  public final IncludeIncomeLayoutBinding icTitle;

  private HeadInvestDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeIncomeLayoutBinding icAmount, @NonNull IncludeIncomeLayoutBinding icCycle,
      @NonNull IncludeIncomeLayoutBinding icIncome, @NonNull IncludeIncomeLayoutBinding icTheWay,
      @NonNull IncludeIncomeLayoutBinding icTime, @NonNull IncludeIncomeLayoutBinding icTime2,
      @NonNull IncludeIncomeLayoutBinding icTime3, @NonNull IncludeIncomeLayoutBinding icTitle) {
    this.rootView = rootView;
    this.icAmount = icAmount;
    this.icCycle = icCycle;
    this.icIncome = icIncome;
    this.icTheWay = icTheWay;
    this.icTime = icTime;
    this.icTime2 = icTime2;
    this.icTime3 = icTime3;
    this.icTitle = icTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadInvestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadInvestDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root receive layout params built for it, while attaching is done
    // explicitly below. attachToParent set to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.head_invest_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadInvestDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Rows are resolved in the order ic_amount, ic_cycle, ic_income, ic_the_way, ic_time,
    // ic_time2, ic_time3 and ic_title. If ic_time2 is missing, the five earlier rows are bound, id
    // is left at R.id.ic_time2, and the thrown message names it; ic_time3 and ic_title are never
    // looked up.
    missingId: {
      id = R.id.ic_amount;
      View icAmount = rootView.findViewById(id);
      if (icAmount == null) {
        break missingId;
      }
      // Each include is bound only after its view is found, so a nested bind never receives a null
      // root from this method.
      IncludeIncomeLayoutBinding binding_icAmount = IncludeIncomeLayoutBinding.bind(icAmount);

      id = R.id.ic_cycle;
      View icCycle = rootView.findViewById(id);
      if (icCycle == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icCycle = IncludeIncomeLayoutBinding.bind(icCycle);

      id = R.id.ic_income;
      View icIncome = rootView.findViewById(id);
      if (icIncome == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icIncome = IncludeIncomeLayoutBinding.bind(icIncome);

      id = R.id.ic_the_way;
      View icTheWay = rootView.findViewById(id);
      if (icTheWay == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icTheWay = IncludeIncomeLayoutBinding.bind(icTheWay);

      id = R.id.ic_time;
      View icTime = rootView.findViewById(id);
      if (icTime == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icTime = IncludeIncomeLayoutBinding.bind(icTime);

      id = R.id.ic_time2;
      View icTime2 = rootView.findViewById(id);
      if (icTime2 == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icTime2 = IncludeIncomeLayoutBinding.bind(icTime2);

      id = R.id.ic_time3;
      View icTime3 = rootView.findViewById(id);
      if (icTime3 == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icTime3 = IncludeIncomeLayoutBinding.bind(icTime3);

      id = R.id.ic_title;
      View icTitle = rootView.findViewById(id);
      if (icTitle == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icTitle = IncludeIncomeLayoutBinding.bind(icTitle);

      // The cast to LinearLayout throws ClassCastException if the root has another class.
      return new HeadInvestDetailLayoutBinding((LinearLayout) rootView, binding_icAmount,
          binding_icCycle, binding_icIncome, binding_icTheWay, binding_icTime, binding_icTime2,
          binding_icTime3, binding_icTitle);
    }
    // The ID that failed is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
