/*
 * Wraps the six children of the activity_sign_in layout in typed fields. inflate builds the view
 * tree and hands its root to bind, which finds each child by id. bind builds the binding only if
 * all six are present; otherwise it throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.quadetix.xj.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding class for the layout {@code activity_sign_in.xml}.
 */
@SuppressLint("Deprecation") @SuppressWarnings("all")
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as LinearLayout rather than a button class. Assigning the lookup result in bind requires
   * the view with id signBtn to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout signBtn;

  @NonNull
  public final TextView signRewardText;

  @NonNull
  public final TextView signStatusText;

  @NonNull
  public final TextView totalRewardText;

  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull ImageView ivBg, @NonNull LinearLayout signBtn, @NonNull TextView signRewardText,
      @NonNull TextView signStatusText, @NonNull TextView totalRewardText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.ivBg = ivBg;
    this.signBtn = signBtn;
    this.signRewardText = signRewardText;
    this.signStatusText = signStatusText;
    this.totalRewardText = totalRewardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if totalRewardText is missing, the first five lookups pass. id then holds
   * R.id.totalRewardText, the lookup returns null, and the exception names that id.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the absent view.
      id = R.id.dayText;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.signBtn;
      LinearLayout signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.signRewardText;
      TextView signRewardText = rootView.findViewById(id);
      if (signRewardText == null) {
        break missingId;
      }

      id = R.id.signStatusText;
      TextView signStatusText = rootView.findViewById(id);
      if (signStatusText == null) {
        break missingId;
      }

      id = R.id.totalRewardText;
      TextView totalRewardText = rootView.findViewById(id);
      if (totalRewardText == null) {
        break missingId;
      }

      return new ActivitySignInBinding((LinearLayout) rootView, dayText, ivBg, signBtn,
          signRewardText, signStatusText, totalRewardText);
    }
    // Reached only through a break, so id is the first id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
