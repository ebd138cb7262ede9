/*
 * Binds the views of the item_found_layout resource to typed fields, so callers reach each child
 * without doing their own lookups. Both inflate overloads end in bind, which looks up 24 child IDs
 * under a ConstraintLayout root in a fixed order and passes them to the private constructor.
 * Because every field is final and set only there, a binding is either complete or never created.
 * The first ID that yields no view stops the lookups and becomes a NullPointerException naming
 * that ID. getRoot returns the same root the children were found under.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.customize.ProgressViewTest;

/**
 * Holds one view per required ID of the layout; instances come only from bind, since the
 * constructor is private.
 */
public final class ItemFoundLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root it receives to that
   * class; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once the binding exists, because bind refuses to construct
   * the binding when any lookup returned null.
   */
  @NonNull
  public final LinearLayout csSchedule;

  @NonNull
  public final ImageView ivBuyStop;

  /**
   * A TextView, the type bind assigns from iv_buy_type; ItemGroupBuyLayoutBinding binds the same
   * ID to a TextView as well.
   */
  @NonNull
  public final TextView ivBuyType;

  @NonNull
  public final ImageView ivYu;

  /**
   * A RelativeLayout here, while ItemGroupBuyLayoutBinding binds ll_info as a LinearLayout; each
   * class must match the view class in its own layout file.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llReservation;

  /**
   * The found view is cast to the app's own ProgressViewTest class, so the layout must hold that
   * class under progressBar.
   */
  @NonNull
  public final ProgressViewTest progressBar;

  @NonNull
  public final RelativeLayout rlReservation;

  @NonNull
  public final TextView ttViewD;

  @NonNull
  public final TextView ttViewH;

  @NonNull
  public final TextView ttViewM;

  @NonNull
  public final TextView ttViewS;

  @NonNull
  public final TextView tvCutoff;

  @NonNull
  public final TextView tvHaveSale;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine5;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores the views without
   * further checks. Swapping two arguments of the same type would still compile but would bind the
   * wrong views.
   */
  private ItemFoundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout csSchedule, @NonNull ImageView ivBuyStop, @NonNull TextView ivBuyType,
      @NonNull ImageView ivYu, @NonNull RelativeLayout llInfo, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llReservation, @NonNull ProgressViewTest progressBar,
      @NonNull RelativeLayout rlReservation, @NonNull TextView ttViewD, @NonNull TextView ttViewH,
      @NonNull TextView ttViewM, @NonNull TextView ttViewS, @NonNull TextView tvCutoff,
      @NonNull TextView tvHaveSale, @NonNull TextView tvInterest, @NonNull TextView tvName,
      @NonNull TextView tvPublishName, @NonNull TextView tvRate, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull TextView tvTotal, @NonNull View viewLine,
      @NonNull View viewLine5) {
    this.rootView = rootView;
    this.csSchedule = csSchedule;
    this.ivBuyStop = ivBuyStop;
    this.ivBuyType = ivBuyType;
    this.ivYu = ivYu;
    this.llInfo = llInfo;
    this.llMessage = llMessage;
    this.llReservation = llReservation;
    this.progressBar = progressBar;
    this.rlReservation = rlReservation;
    this.ttViewD = ttViewD;
    this.ttViewH = ttViewH;
    this.ttViewM = ttViewM;
    this.ttViewS = ttViewS;
    this.tvCutoff = tvCutoff;
    this.tvHaveSale = tvHaveSale;
    this.tvInterest = tvInterest;
    this.tvName = tvName;
    this.tvPublishName = tvPublishName;
    this.tvRate = tvRate;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.viewLine = viewLine;
    this.viewLine5 = viewLine5;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ItemFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout parameters.
    // inflate then returns the layout's own root rather than parent, which is the view bind must
    // cast and search; the caller's flag is applied by hand below.
    View root = inflater.inflate(R.layout.item_found_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // id is rewritten before each lookup and read after the block, so after a break it names the
    // lookup that failed. The order of the lookups decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.cs_schedule;
      // findViewById searches rootView and its descendants. The result is cast to the local's
      // type, so a view of another class under this ID throws ClassCastException here instead of
      // reaching the missing-view error.
      LinearLayout csSchedule = rootView.findViewById(id);
      if (csSchedule == null) {
        break missingId;
      }

      id = R.id.iv_buy_stop;
      ImageView ivBuyStop = rootView.findViewById(id);
      if (ivBuyStop == null) {
        break missingId;
      }

      id = R.id.iv_buy_type;
      TextView ivBuyType = rootView.findViewById(id);
      if (ivBuyType == null) {
        break missingId;
      }

      id = R.id.ivYu;
      ImageView ivYu = rootView.findViewById(id);
      if (ivYu == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_reservation;
      LinearLayout llReservation = rootView.findViewById(id);
      if (llReservation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressViewTest progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_reservation;
      RelativeLayout rlReservation = rootView.findViewById(id);
      if (rlReservation == null) {
        break missingId;
      }

      id = R.id.tt_viewD;
      TextView ttViewD = rootView.findViewById(id);
      if (ttViewD == null) {
        break missingId;
      }

      id = R.id.tt_viewH;
      TextView ttViewH = rootView.findViewById(id);
      if (ttViewH == null) {
        break missingId;
      }

      id = R.id.tt_viewM;
      TextView ttViewM = rootView.findViewById(id);
      if (ttViewM == null) {
        break missingId;
      }

      id = R.id.tt_viewS;
      TextView ttViewS = rootView.findViewById(id);
      if (ttViewS == null) {
        break missingId;
      }

      id = R.id.tv_cutoff;
      TextView tvCutoff = rootView.findViewById(id);
      if (tvCutoff == null) {
        break missingId;
      }

      id = R.id.tv_have_sale;
      TextView tvHaveSale = rootView.findViewById(id);
      if (tvHaveSale == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      // Example: if only tv_rate is absent, the 18 earlier lookups succeed, this 19th one breaks
      // with id set to R.id.tv_rate, and the five after it are never tried.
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // view_line and view_line5 are looked up as plain View, so a view of any class under those
      // IDs passes.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. The cast throws ClassCastException if
      // bind is given a root that is not a ConstraintLayout.
      return new ItemFoundLayoutBinding((ConstraintLayout) rootView, csSchedule, ivBuyStop,
          ivBuyType, ivYu, llInfo, llMessage, llReservation, progressBar, rlReservation, ttViewD,
          ttViewH, ttViewM, ttViewS, tvCutoff, tvHaveSale, tvInterest, tvName, tvPublishName,
          tvRate, tvStart, tvTime, tvTotal, viewLine, viewLine5);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_name gives
    // "com.quadetix.xj:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID in lookup order. The exception is unchecked, so callers of
    // bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
