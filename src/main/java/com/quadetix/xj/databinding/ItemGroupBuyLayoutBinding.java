/*
 * Binds the 22 required children of the item_group_buy_layout resource, whose root is a
 * ConstraintLayout, to final public fields. Both inflate overloads end in bind, which checks each
 * ID in a fixed order and constructs the binding only once every lookup has returned a view. The
 * first failure becomes a NullPointerException naming that ID. getRoot returns the same root the
 * children were found under.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.ProgressViewTest;

/**
 * Instances exist only through bind, because the constructor is private, so every field is set and
 * non-null.
 */
public final class ItemGroupBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl_jc is bound as a LinearLayout. The declared type, not the name, decides the cast bind
   * applies, and rl_schedule below is bound the same way.
   */
  @NonNull
  public final LinearLayout clJc;

  /**
   * A TextView, the same type ItemFoundLayoutBinding gives iv_buy_type.
   */
  @NonNull
  public final TextView ivBuyType;

  @NonNull
  public final LinearLayout llCreateLevel;

  @NonNull
  public final LinearLayout llGroupLevel;

  /**
   * A LinearLayout in this layout, whereas ItemFoundLayoutBinding binds ll_info as a
   * RelativeLayout; a shared ID does not imply a shared view class.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ProgressViewTest progressBar;

  @NonNull
  public final LinearLayout rlSchedule;

  @NonNull
  public final TextView tvCreateLevel;

  @NonNull
  public final TextView tvCutoff;

  @NonNull
  public final TextView tvGroupLevel;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoGroup;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Stores the views exactly as bind hands them over, in field order. Two arguments of the same
   * type swapped by mistake would compile but bind the wrong views.
   */
  private ItemGroupBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clJc, @NonNull TextView ivBuyType, @NonNull LinearLayout llCreateLevel,
      @NonNull LinearLayout llGroupLevel, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llMessage, @NonNull ProgressViewTest progressBar,
      @NonNull LinearLayout rlSchedule, @NonNull TextView tvCreateLevel, @NonNull TextView tvCutoff,
      @NonNull TextView tvGroupLevel, @NonNull TextView tvInterest, @NonNull TextView tvJc,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoGroup,
      @NonNull TextView tvPublishName, @NonNull TextView tvRate, @NonNull TextView tvStart,
      @NonNull TextView tvTotal, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clJc = clJc;
    this.ivBuyType = ivBuyType;
    this.llCreateLevel = llCreateLevel;
    this.llGroupLevel = llGroupLevel;
    this.llInfo = llInfo;
    this.llMessage = llMessage;
    this.progressBar = progressBar;
    this.rlSchedule = rlSchedule;
    this.tvCreateLevel = tvCreateLevel;
    this.tvCutoff = tvCutoff;
    this.tvGroupLevel = tvGroupLevel;
    this.tvInterest = tvInterest;
    this.tvJc = tvJc;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoGroup = tvOrderNoGroup;
    this.tvPublishName = tvPublishName;
    this.tvRate = tvRate;
    this.tvStart = tvStart;
    this.tvTotal = tvTotal;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the ConstraintLayout passed to bind, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent, and bind's
    // ConstraintLayout cast and lookups would apply to the wrong view.
    View root = inflater.inflate(R.layout.item_group_buy_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // id is rewritten before each lookup and read after the block, so it names whichever lookup
    // broke out.
    missingId: {
      id = R.id.cl_jc;
      // findViewById searches rootView and its descendants. Its result is cast to the local's
      // type, so a view of another class under this ID throws ClassCastException rather than the
      // missing-view error.
      LinearLayout clJc = rootView.findViewById(id);
      if (clJc == null) {
        break missingId;
      }

      id = R.id.iv_buy_type;
      TextView ivBuyType = rootView.findViewById(id);
      if (ivBuyType == null) {
        break missingId;
      }

      id = R.id.ll_create_level;
      LinearLayout llCreateLevel = rootView.findViewById(id);
      if (llCreateLevel == null) {
        break missingId;
      }

      id = R.id.ll_group_level;
      LinearLayout llGroupLevel = rootView.findViewById(id);
      if (llGroupLevel == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressViewTest progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_schedule;
      LinearLayout rlSchedule = rootView.findViewById(id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.tv_create_level;
      TextView tvCreateLevel = rootView.findViewById(id);
      if (tvCreateLevel == null) {
        break missingId;
      }

      id = R.id.tv_cutoff;
      TextView tvCutoff = rootView.findViewById(id);
      if (tvCutoff == null) {
        break missingId;
      }

      id = R.id.tv_group_level;
      TextView tvGroupLevel = rootView.findViewById(id);
      if (tvGroupLevel == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      // Example: if tv_jc is the only absent ID, lookups 1 to 12 succeed, this 13th one breaks
      // with id equal to R.id.tv_jc, and the nine after it are skipped.
      id = R.id.tv_jc;
      TextView tvJc = rootView.findViewById(id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_group;
      TextView tvOrderNoGroup = rootView.findViewById(id);
      if (tvOrderNoGroup == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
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

      // Plain View lookups accept a view of any class under view_line and view_line2.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded. The cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ItemGroupBuyLayoutBinding((ConstraintLayout) rootView, clJc, ivBuyType,
          llCreateLevel, llGroupLevel, llInfo, llMessage, progressBar, rlSchedule, tvCreateLevel,
          tvCutoff, tvGroupLevel, tvInterest, tvJc, tvName, tvOrderNo, tvOrderNoGroup,
          tvPublishName, tvRate, tvStart, tvTotal, viewLine, viewLine2);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_jc gives
    // "com.quadetix.xj:id/tv_jc".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
