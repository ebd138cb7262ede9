/*
 * Binds the fragment_income_layout tree, rooted at a RelativeLayout, to typed fields. Ten of those
 * fields are nested IncludeIncomeLayoutBinding objects, one for each included block, and the rest
 * are three LinearLayouts and two RecyclerViews. For each included block, bind finds the block's
 * root view by id and then immediately hands that view to IncludeIncomeLayoutBinding.bind, so each
 * nested binding is built before the next id is checked. Plain views are bound by direct lookup.
 * The first id not found ends binding with a NullPointerException naming it. Inflation goes
 * through the same bind path.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class FragmentIncomeLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given root to that type. getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ic field holds a separate binding for one included block, so views inside a block are
   * reached through that nested object rather than through fields of this class.
   */
  @NonNull
  public final IncludeIncomeLayoutBinding icCode;

  @NonNull
  public final IncludeIncomeLayoutBinding icDate;

  @NonNull
  public final IncludeIncomeLayoutBinding icEndDate;

  @NonNull
  public final IncludeIncomeLayoutBinding icFrequency;

  @NonNull
  public final IncludeIncomeLayoutBinding icHosting;

  @NonNull
  public final IncludeIncomeLayoutBinding icPlanSun;

  @NonNull
  public final IncludeIncomeLayoutBinding icRemainingSun;

  @NonNull
  public final IncludeIncomeLayoutBinding icSchedule;

  @NonNull
  public final IncludeIncomeLayoutBinding icTheWay;

  @NonNull
  public final IncludeIncomeLayoutBinding icType;

  /**
   * From here on, the fields are direct view references found by id under the same root, with no
   * nested binding in between.
   */
  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final RecyclerView rcIncomeView;

  @NonNull
  public final RecyclerView rcView;

  /**
   * Called only at the end of bind, with ten nested bindings and five views, all of them already
   * non-null.
   */
  private FragmentIncomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeIncomeLayoutBinding icCode, @NonNull IncludeIncomeLayoutBinding icDate,
      @NonNull IncludeIncomeLayoutBinding icEndDate,
      @NonNull IncludeIncomeLayoutBinding icFrequency,
      @NonNull IncludeIncomeLayoutBinding icHosting,
      @NonNull IncludeIncomeLayoutBinding icPlanSun,
      @NonNull IncludeIncomeLayoutBinding icRemainingSun,
      @NonNull IncludeIncomeLayoutBinding icSchedule,
      @NonNull IncludeIncomeLayoutBinding icTheWay, @NonNull IncludeIncomeLayoutBinding icType,
      @NonNull LinearLayout llCondition, @NonNull LinearLayout llType, @NonNull LinearLayout llXy,
      @NonNull RecyclerView rcIncomeView, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.icCode = icCode;
    this.icDate = icDate;
    this.icEndDate = icEndDate;
    this.icFrequency = icFrequency;
    this.icHosting = icHosting;
    this.icPlanSun = icPlanSun;
    this.icRemainingSun = icRemainingSun;
    this.icSchedule = icSchedule;
    this.icTheWay = icTheWay;
    this.icType = icType;
    this.llCondition = llCondition;
    this.llType = llType;
    this.llXy = llXy;
    this.rcIncomeView = rcIncomeView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params apply and the caller decides where
    // the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so this returns the inflated RelativeLayout itself, and bind's cast
    // then matches. If inflate attached, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_income_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added only after
      // inflation completes, and before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Includes and plain views share one labelled block. For example, if ic_schedule is missing,
    // seven nested bindings have already been built, id is R.id.ic_schedule at the break, and
    // those bindings are discarded when the throw follows.
    missingId: {
      id = R.id.ic_code;
      // Only the include's root is fetched here, as a plain View. Its contents are bound by the
      // nested bind call that follows the null check.
      View icCode = rootView.findViewById(id);
      if (icCode == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a null view. Its result
      // is kept in a local until the constructor call.
      IncludeIncomeLayoutBinding binding_icCode = IncludeIncomeLayoutBinding.bind(icCode);

      id = R.id.ic_date;
      View icDate = rootView.findViewById(id);
      if (icDate == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icDate = IncludeIncomeLayoutBinding.bind(icDate);

      id = R.id.ic_end_date;
      View icEndDate = rootView.findViewById(id);
      if (icEndDate == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icEndDate = IncludeIncomeLayoutBinding.bind(icEndDate);

      id = R.id.ic_frequency;
      View icFrequency = rootView.findViewById(id);
      if (icFrequency == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icFrequency = IncludeIncomeLayoutBinding.bind(icFrequency);

      id = R.id.ic_hosting;
      View icHosting = rootView.findViewById(id);
      if (icHosting == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icHosting = IncludeIncomeLayoutBinding.bind(icHosting);

      id = R.id.ic_plan_sun;
      View icPlanSun = rootView.findViewById(id);
      if (icPlanSun == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icPlanSun = IncludeIncomeLayoutBinding.bind(icPlanSun);

      id = R.id.ic_remaining_sun;
      View icRemainingSun = rootView.findViewById(id);
      if (icRemainingSun == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icRemainingSun = IncludeIncomeLayoutBinding.bind(icRemainingSun);

      id = R.id.ic_schedule;
      View icSchedule = rootView.findViewById(id);
      if (icSchedule == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icSchedule = IncludeIncomeLayoutBinding.bind(icSchedule);

      id = R.id.ic_the_way;
      View icTheWay = rootView.findViewById(id);
      if (icTheWay == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icTheWay = IncludeIncomeLayoutBinding.bind(icTheWay);

      id = R.id.ic_type;
      View icType = rootView.findViewById(id);
      if (icType == null) {
        break missingId;
      }
      IncludeIncomeLayoutBinding binding_icType = IncludeIncomeLayoutBinding.bind(icType);

      id = R.id.ll_condition;
      LinearLayout llCondition = rootView.findViewById(id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_xy;
      LinearLayout llXy = rootView.findViewById(id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.rc_income_view;
      RecyclerView rcIncomeView = rootView.findViewById(id);
      if (rcIncomeView == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      // The root is cast only after all fifteen checks succeed. A root of another type raises
      // ClassCastException here rather than the missing-view exception.
      return new FragmentIncomeLayoutBinding((RelativeLayout) rootView, binding_icCode,
          binding_icDate, binding_icEndDate, binding_icFrequency, binding_icHosting,
          binding_icPlanSun, binding_icRemainingSun, binding_icSchedule, binding_icTheWay,
          binding_icType, llCondition, llType, llXy, rcIncomeView, rcView);
    }
    // getResourceName yields a readable form such as com.quadetix.xj:id/ic_code, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only for a failed lookup in this method. The message carries the resolved name of
    // that one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
