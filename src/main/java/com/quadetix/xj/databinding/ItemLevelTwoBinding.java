/*
 * Wraps the item_level_two layout so callers reach its root and six child views through typed
 * final fields. Both inflate overloads build the view tree and pass it to bind, which is the only
 * caller of the private constructor; bind can also wrap a tree inflated elsewhere. bind either
 * fills every field or throws, so no field of a returned binding is null.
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
import com.quadetix.xj.customize.ProgressViewTwo;

public final class ItemLevelTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, because bind casts rootView for this field too, so
   * clBg and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ProgressViewTwo progressBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvT0;

  private ItemLevelTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull LinearLayout ll1, @NonNull ProgressViewTwo progressBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvT0) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ll1 = ll1;
    this.progressBar = progressBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvT0 = tvT0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params for the root. The root is
    // added below only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_level_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelTwoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup runs.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of the missing-ID error.
      ProgressViewTwo progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_t0;
      TextView tvT0 = rootView.findViewById(id);
      if (tvT0 == null) {
        break missingId;
      }

      return new ItemLevelTwoBinding((ConstraintLayout) rootView, clBg, ll1, progressBar, tv1, tv2,
          tv3, tvT0);
    }
    // id holds the last ID tried, so the message names the first missing view. With ll_1 found but
    // progressBar absent, it reports progressBar and the text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
