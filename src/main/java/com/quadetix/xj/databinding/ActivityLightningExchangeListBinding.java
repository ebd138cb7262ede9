/*
 * Binds the activity_lightning_exchange_list layout, a LinearLayout root with a single MyListView,
 * to a typed field. Both inflate overloads lead into bind, which finds the list by ID and throws a
 * NullPointerException naming the listView ID if it is absent.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.MyListView;

public final class ActivityLightningExchangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView listView;

  private ActivityLightningExchangeListBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightningExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightningExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent by hand after inflation so the binding wraps the layout root; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_lightning_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightningExchangeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      MyListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the view given to bind is not a LinearLayout, or at
      // the lookup above if the listView ID belongs to a view that is not a MyListView.
      return new ActivityLightningExchangeListBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
