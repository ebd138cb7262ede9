/*
 * Binds a layout with a LinearLayout root and six children: four plain View instances and two
 * TextViews, each under its own ID. bind searches for them in the order mainLineView,
 * stageCircleView, stageContentText, stageTitle, top1LineView, top2LineView, and stops at the
 * first absent one, throwing a NullPointerException that names it. Only when all six are found
 * does the private constructor receive them with the cast root. Both inflate overloads end in
 * bind, so every returned binding has all seven fields set.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding class for the view_mining_stage.xml layout file
 */
public final class ViewMiningStageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID. Only the TextView fields
   * require a particular type.
   */
  @NonNull
  public final View mainLineView;

  @NonNull
  public final View stageCircleView;

  @NonNull
  public final TextView stageContentText;

  @NonNull
  public final TextView stageTitle;

  @NonNull
  public final View top1LineView;

  @NonNull
  public final View top2LineView;

  private ViewMiningStageBinding(@NonNull LinearLayout rootView, @NonNull View mainLineView,
      @NonNull View stageCircleView, @NonNull TextView stageContentText,
      @NonNull TextView stageTitle, @NonNull View top1LineView, @NonNull View top2LineView) {
    this.rootView = rootView;
    this.mainLineView = mainLineView;
    this.stageCircleView = stageCircleView;
    this.stageContentText = stageContentText;
    this.stageTitle = stageTitle;
    this.top1LineView = top1LineView;
    this.top2LineView = top2LineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root. It is added to parent
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_mining_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningStageBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with ID id is missing.
    int id;
    missingId: {
      // Order matters for the error: with stageTitle and top1LineView both missing, the block is
      // left at stageTitle and that ID is reported.
      id = R.id.mainLineView;
      View mainLineView = rootView.findViewById(id);
      if (mainLineView == null) {
        break missingId;
      }

      id = R.id.stageCircleView;
      View stageCircleView = rootView.findViewById(id);
      if (stageCircleView == null) {
        break missingId;
      }

      id = R.id.stageContentText;
      TextView stageContentText = rootView.findViewById(id);
      if (stageContentText == null) {
        break missingId;
      }

      id = R.id.stageTitle;
      TextView stageTitle = rootView.findViewById(id);
      if (stageTitle == null) {
        break missingId;
      }

      id = R.id.top1LineView;
      View top1LineView = rootView.findViewById(id);
      if (top1LineView == null) {
        break missingId;
      }

      id = R.id.top2LineView;
      View top2LineView = rootView.findViewById(id);
      if (top2LineView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type is reported as
      // ClassCastException only after all six lookups pass.
      return new ViewMiningStageBinding((LinearLayout) rootView, mainLineView, stageCircleView,
          stageContentText, stageTitle, top1LineView, top2LineView);
    }
    // id still holds the ID that failed. If only top2LineView is missing, the message reads
    // "Missing required view with ID: com.quadetix.xj:id/top2LineView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
