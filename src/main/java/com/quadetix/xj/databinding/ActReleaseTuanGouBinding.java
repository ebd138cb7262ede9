/*
 * Wraps the views of the act_release_tuan_gou layout in final typed fields. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves every required id in order,
 * builds a LayoutTitleBinding for layout_title, and calls the private constructor. The field set
 * matches ActReleaseHeGouBinding except that there is no rvCount, line1 or lineScope. As there,
 * the first missing id aborts binding with a NullPointerException that carries its resource name.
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

/**
 * A view binding for the {@link LinearLayout} root of a layout resource.
 *
 * <p>This class binds the views of the {@code layout/act_release_tuan_gou} layout file.
 *
 * <pre>
 * ActReleaseTuanGouBinding binding = ActReleaseTuanGouBinding.inflate(LayoutInflater.from(context));
 * </pre>
 *
 * @see #getRoot()
 */
public final class ActReleaseTuanGouBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final LinearLayout countTotal;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edTotal;

  @NonNull
  public final EditText edVipLevel;

  /**
   * Holds the binding built for the layout_title view rather than the view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llScope;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvHint;

  /**
   * The four less/plus fields are typed ImageView in spite of the tv prefix, so TextView calls do
   * not apply to them.
   */
  @NonNull
  public final ImageView tvLess;

  @NonNull
  public final ImageView tvLessTotal;

  @NonNull
  public final ImageView tvPlus;

  @NonNull
  public final ImageView tvPlusTotal;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, after all lookups succeeded, so each stored field is non-null; no checks
   * are repeated here.
   */
  private ActReleaseTuanGouBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countContainer, @NonNull LinearLayout countTotal,
      @NonNull EditText edAmount, @NonNull EditText edPwd, @NonNull EditText edTotal,
      @NonNull EditText edVipLevel, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llScope, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCancel, @NonNull TextView tvCondition,
      @NonNull TextView tvHint, @NonNull ImageView tvLess, @NonNull ImageView tvLessTotal,
      @NonNull ImageView tvPlus, @NonNull ImageView tvPlusTotal, @NonNull TextView tvRange,
      @NonNull TextView tvStart, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.countTotal = countTotal;
    this.edAmount = edAmount;
    this.edPwd = edPwd;
    this.edTotal = edTotal;
    this.edVipLevel = edVipLevel;
    this.layoutTitle = layoutTitle;
    this.ll1 = ll1;
    this.llScope = llScope;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvCondition = tvCondition;
    this.tvHint = tvHint;
    this.tvLess = tvLess;
    this.tvLessTotal = tvLessTotal;
    this.tvPlus = tvPlus;
    this.tvPlusTotal = tvPlusTotal;
    this.tvRange = tvRange;
    this.tvStart = tvStart;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root's layout_
   * attributes stay unapplied until it is added to a parent.
   */
  @NonNull
  public static ActReleaseTuanGouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReleaseTuanGouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, instead of
    // the parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.act_release_tuan_gou, parent, false);
    if (attachToParent) {
      // The manual addView needs a non-null parent when attachToParent is true; with a null parent
      // it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated by other means too, provided it is a LinearLayout and every id below
   * exists in it or its descendants.
   */
  @NonNull
  public static ActReleaseTuanGouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Falling out of this block only happens through a break on a null lookup, which jumps past
    // the return to the throw below.
    missingId: {
      id = R.id.count_container;
      LinearLayout countContainer = rootView.findViewById(id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.count_total;
      LinearLayout countTotal = rootView.findViewById(id);
      if (countTotal == null) {
        break missingId;
      }

      id = R.id.ed_amount;
      EditText edAmount = rootView.findViewById(id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.ed_total;
      EditText edTotal = rootView.findViewById(id);
      if (edTotal == null) {
        break missingId;
      }

      id = R.id.ed_vip_level;
      EditText edVipLevel = rootView.findViewById(id);
      if (edVipLevel == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the checks on ll_1 and later ids, so its own failure is
      // reported first.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_scope;
      LinearLayout llScope = rootView.findViewById(id);
      if (llScope == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_less;
      ImageView tvLess = rootView.findViewById(id);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_less_total;
      ImageView tvLessTotal = rootView.findViewById(id);
      if (tvLessTotal == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_plus_total;
      ImageView tvPlusTotal = rootView.findViewById(id);
      if (tvPlusTotal == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only if nothing was missing; the cast fails with ClassCastException when the root
      // is not a LinearLayout.
      return new ActReleaseTuanGouBinding((LinearLayout) rootView, countContainer, countTotal,
          edAmount, edPwd, edTotal, edVipLevel, binding_layoutTitle, ll1, llScope, tv1, tv2,
          tvCancel, tvCondition, tvHint, tvLess, tvLessTotal, tvPlus, tvPlusTotal, tvRange, tvStart,
          tvTotal);
    }
    // id holds the first id whose lookup returned null. For example, if tv_hint is missing, the
    // ids from count_container through tv_condition were found, and the name reads
    // package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, which is what callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
