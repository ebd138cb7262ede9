/*
 * Binds fragment_im_all_info, exposing its ConstraintLayout root and one FrameLayout child.
 * Callers inflate the layout or pass an existing tree to bind, which finds the container id or
 * throws with its resource name.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class FragmentImAllInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes; bind requires the id container to resolve to a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentImAllInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImAllInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImAllInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies the root's layout params; attaching is a separate step,
    // controlled only by attachToParent.
    View root = inflater.inflate(R.layout.fragment_im_all_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImAllInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      // Both casts have succeeded once this line runs: container from findViewById and the root to
      // ConstraintLayout.
      return new FragmentImAllInfoBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
