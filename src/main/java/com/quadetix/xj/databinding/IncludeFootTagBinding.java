/*
 * Binds the include_foot_tag layout, a LinearLayout root with a single TextView called name, into
 * a holder created through inflate or bind.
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

public final class IncludeFootTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private IncludeFootTagBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFootTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFootTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand afterwards. A true attachToParent
    // with a null parent therefore fails at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.include_foot_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFootTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      // The cast throws ClassCastException if the view carrying this id is not a TextView. Only a
      // view that is missing entirely leads to the named error below.
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new IncludeFootTagBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
