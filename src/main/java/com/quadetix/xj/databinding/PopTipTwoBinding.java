/*
 * Binds a second tip layout with the same shape: a LinearLayout root and a single TextView under
 * ID tv_tip, exposed as tvTip. Inflation always goes through bind, so both creation paths check
 * for tv_tip the same way and fail with a NullPointerException naming the ID when it is absent.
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
 * A view binding class for the pop_tip_two.xml layout file
 */
public final class PopTipTwoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip;

  private PopTipTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, and the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tip_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipTwoBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with ID id is missing.
    int id;
    missingId: {
      id = R.id.tv_tip;
      // findViewById searches the root and its descendants, so tv_tip may sit at any depth, and
      // the root itself matches if it carries that ID.
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopTipTwoBinding((LinearLayout) rootView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
