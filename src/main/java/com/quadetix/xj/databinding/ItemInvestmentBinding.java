/*
 * Binds the item_investment layout by locating an icon, a tag list, four text views and a divider
 * under a RelativeLayout root. Each inflate overload builds the tree and defers to bind, which
 * checks the seven children in a fixed order and constructs the binding only when none is missing.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemInvestmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImg;

  /**
   * Only located here; bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView llTag;

  @NonNull
  public final TextView rvRate;

  @NonNull
  public final TextView tbTime;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any widget carrying v_line satisfies the lookup without a type check.
   */
  @NonNull
  public final View vLine;

  private ItemInvestmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImg,
      @NonNull RecyclerView llTag, @NonNull TextView rvRate, @NonNull TextView tbTime,
      @NonNull TextView tvCondition, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.llTag = llTag;
    this.rvRate = rvRate;
    this.tbTime = tbTime;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error names the first absent child. With ll_tag
    // missing, icon_img is found, the break fires at ll_tag, and the remaining five are skipped.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      RecyclerView llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      TextView rvRate = rootView.findViewById(id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.tb_time;
      TextView tbTime = rootView.findViewById(id);
      if (tbTime == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException after
      // all children were found.
      return new ItemInvestmentBinding((RelativeLayout) rootView, iconImg, llTag, rvRate, tbTime,
          tvCondition, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
