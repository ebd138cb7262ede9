/*
 * Wraps a small layout with two text views, tvTotal and tvUse, under a FrameLayout root. inflate
 * creates the layout and passes its root to bind, which finds both views by id and throws, naming
 * the id, if either is absent. A successful bind returns a holder whose getRoot is the view that
 * was searched.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class CardDetailPtTopInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUse;

  private CardDetailPtTopInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTotal,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailPtTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailPtTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added to the parent only by the
    // explicit addView when the flag is set.
    View root = inflater.inflate(R.layout.card_detail_pt_top_info, parent, false);
    // Setting the flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailPtTopInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a FrameLayout.
      return new CardDetailPtTopInfoBinding((FrameLayout) rootView, tvTotal, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
