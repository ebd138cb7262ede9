/*
 * Binds the item_team_list_layout layout, a RelativeLayout root holding five required TextViews,
 * to typed final fields. Callers either inflate a fresh view, optionally attaching it to a parent,
 * or hand an existing view to bind. Both routes end in bind, which looks up each child by ID and
 * builds the binding only if all five are present.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemTeamListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  private ItemTeamListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyText,
      @NonNull TextView levelText, @NonNull TextView tvName, @NonNull TextView tvRecharge,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.levelText = levelText;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; the view is added by hand below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so only that ID is reported: with
    // levelText and tv_withdraw both absent, the message names levelText's entry. Each cast throws
    // ClassCastException if the view under that ID is not a TextView.
    missingId: {
      id = R.id.buyText;
      TextView buyText = (TextView) rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = (TextView) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = (TextView) rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new ItemTeamListLayoutBinding((RelativeLayout) rootView, buyText, levelText, tvName,
          tvRecharge, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
