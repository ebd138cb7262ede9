/*
 * Gives typed references to the views of the act_group_buy_tuan layout, using the same ids, view
 * types and lookup order as ActGroupBuyHeBinding. inflate builds the tree from that layout and
 * hands the root to bind. bind checks eighteen ids one by one, wraps the included title in a
 * LayoutTitleBinding, and passes the results to the private constructor. Since bind is the only
 * caller of that constructor, each looked-up view is non-null and the fields never change. A
 * missing id ends the process with an exception naming that id.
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

public final class ActGroupBuyTuanBinding implements ViewBinding {
  /**
   * The inflated root. It is private and returned by getRoot; bind casts it to LinearLayout only
   * after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final EditText edAmount;

  @NonNull
  public final EditText edPwd;

  /**
   * Holds the nested binding made from the include with id layout_title, rather than the bare
   * View, so the title's inner views are typed too.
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

  @NonNull
  public final ImageView tvLess;

  /**
   * Typed as ImageView despite the tv prefix. If the element with id tv_plus is a different view
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvPlus;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStart;

  /**
   * Reachable only from bind. It copies references as given and adds no null checks, because bind
   * has already ensured each looked-up view exists.
   */
  private ActGroupBuyTuanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countContainer, @NonNull EditText edAmount, @NonNull EditText edPwd,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull View line1, @NonNull View lineScope,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llScope, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCancel, @NonNull TextView tvCondition,
      @NonNull TextView tvHint, @NonNull ImageView tvLess, @NonNull ImageView tvPlus,
      @NonNull TextView tvPublishName, @NonNull TextView tvRange, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.edAmount = edAmount;
    this.edPwd = edPwd;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.lineScope = lineScope;
    this.ll1 = ll1;
    this.llScope = llScope;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvCondition = tvCondition;
    this.tvHint = tvHint;
    this.tvLess = tvLess;
    this.tvPlus = tvPlus;
    this.tvPublishName = tvPublishName;
    this.tvRange = tvRange;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupBuyTuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupBuyTuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for
    // that parent type without adding the root to it yet.
    View root = inflater.inflate(R.layout.act_group_buy_tuan, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupBuyTuanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.count_container;
      LinearLayout countContainer = rootView.findViewById(id);
      if (countContainer == null) {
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

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the include as soon as it is found. If a later lookup fails, the exception is thrown
      // and this nested binding is dropped.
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

      id = R.id.tv_plus;
      ImageView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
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

      // Reached only if none of the eighteen lookups broke out of the block. The cast throws
      // ClassCastException when the root is not a LinearLayout.
      return new ActGroupBuyTuanBinding((LinearLayout) rootView, countContainer, edAmount, edPwd,
          binding_layoutTitle, line1, lineScope, ll1, llScope, tv1, tv2, tvCancel, tvCondition,
          tvHint, tvLess, tvPlus, tvPublishName, tvRange, tvStart);
    }
    // This yields a full name such as "com.quadetix.xj:id/ed_amount". The lookup order decides which
    // id is named when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name as its message, so bind never returns a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
