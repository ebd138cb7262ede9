/*
 * Gives one object holding the ConstraintLayout root of fragment_home_message and its single
 * RecyclerView. Both inflate overloads lead into bind, which resolves rv_home_info or throws with
 * that resource's name.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class FragmentHomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain androidx RecyclerView, unlike the SwipeRecyclerView used in several other fragment
   * bindings, so it is set up through the standard RecyclerView API.
   */
  @NonNull
  public final RecyclerView rvHomeInfo;

  private FragmentHomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHomeInfo) {
    this.rootView = rootView;
    this.rvHomeInfo = rvHomeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step runs only after inflation, so with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView rvHomeInfo = rootView.findViewById(R.id.rv_home_info);
      if (rvHomeInfo == null) {
        id = R.id.rv_home_info;
        break missingId;
      }

      // Reached only when rv_home_info was found. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentHomeMessageBinding((ConstraintLayout) rootView, rvHomeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
