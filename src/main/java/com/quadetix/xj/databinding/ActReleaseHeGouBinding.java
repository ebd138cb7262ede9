/*
 * Wraps the views of the act_release_he_gou layout in one object of final fields, so callers read
 * typed views instead of calling findViewById themselves. Both inflate overloads create the layout
 * and hand its root to bind. bind looks up each required id in a fixed order and wraps the
 * layout_title view in a nested LayoutTitleBinding. It then passes everything to the private
 * constructor. The first id that cannot be found stops binding with a NullPointerException naming
 * it, so an instance that exists never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding for the {@link LinearLayout} root of a layout resource.
 *
 * <p>This class binds the views of the {@code layout/act_release_he_gou} layout file.
 *
 * <pre>
 * ActReleaseHeGouBinding binding = ActReleaseHeGouBinding.inflate(LayoutInflater.from(context));
 * </pre>
 *
 * @see #getRoot()
 */
public final class ActReleaseHeGouBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts it to LinearLayout,
   * so the layout's top element must be one.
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
   * Holds a nested binding built from the view with id layout_title, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineScope;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llScope;

  /**
   * rvCount, together with line1 and lineScope, is what this binding has beyond
   * ActReleaseTuanGouBinding; the remaining field names match between the two.
   */
  @NonNull
  public final RecyclerView rvCount;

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
   * tvLess, tvLessTotal, tvPlus and tvPlusTotal are ImageView fields despite their prefix, so only
   * ImageView methods apply to them.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references.
   */
  private ActReleaseHeGouBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countContainer, @NonNull LinearLayout countTotal,
      @NonNull EditText edAmount, @NonNull EditText edPwd, @NonNull EditText edTotal,
      @NonNull EditText edVipLevel, @NonNull LayoutTitleBinding layoutTitle, @NonNull View line1,
      @NonNull View lineScope, @NonNull LinearLayout ll1, @NonNull LinearLayout llScope,
      @NonNull RecyclerView rvCount, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCancel, @NonNull TextView tvCondition, @NonNull TextView tvHint,
      @NonNull ImageView tvLess, @NonNull ImageView tvLessTotal, @NonNull ImageView tvPlus,
      @NonNull ImageView tvPlusTotal, @NonNull TextView tvRange, @NonNull TextView tvStart,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.countTotal = countTotal;
    this.edAmount = edAmount;
    this.edPwd = edPwd;
    this.edTotal = edTotal;
    this.edVipLevel = edVipLevel;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.lineScope = lineScope;
    this.ll1 = ll1;
    this.llScope = llScope;
    this.rvCount = rvCount;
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
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no LayoutParams
   * until the caller adds the root somewhere.
   */
  @NonNull
  public static ActReleaseHeGouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReleaseHeGouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose: with true, LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search and cast the wrong view. The parent is still given
    // so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.act_release_he_gou, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a non-null parent is required whenever attachToParent
      // is true, otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated elsewhere, as long as it is a LinearLayout holding every id below;
   * findViewById searches the root and its descendants.
   */
  @NonNull
  public static ActReleaseHeGouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break on a missing view is the only early exit; it skips the return and falls through to
    // the throw. The label and the later String local share a name, which Java allows because
    // labels have their own namespace.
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
      // The nested binding is built as soon as its view is found, so anything it throws surfaces
      // before the remaining ids are checked.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_scope;
      View lineScope = rootView.findViewById(id);
      if (lineScope == null) {
        break missingId;
      }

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

      id = R.id.rv_count;
      RecyclerView rvCount = rootView.findViewById(id);
      if (rvCount == null) {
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

      // Reached only when every id resolved; the cast throws ClassCastException if the view given
      // to bind is not a LinearLayout.
      return new ActReleaseHeGouBinding((LinearLayout) rootView, countContainer, countTotal,
          edAmount, edPwd, edTotal, edVipLevel, binding_layoutTitle, line1, lineScope, ll1,
          llScope, rvCount, tv1, tv2, tvCancel, tvCondition, tvHint, tvLess, tvLessTotal, tvPlus,
          tvPlusTotal, tvRange, tvStart, tvTotal);
    }
    // id still holds the id that failed. For example, if ed_pwd and tv_total were both absent, the
    // walk stops at ed_pwd and getResourceName gives a name of the form package:id/ed_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to handle a layout mismatch has to catch NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
