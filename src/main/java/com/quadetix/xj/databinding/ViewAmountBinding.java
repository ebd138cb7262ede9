/*
 * Wraps a layout with a LinearLayout root holding two TextViews and an EditText, stored as
 * btnDecrease, btnIncrease and etAmount. All fields are final and set once by the private
 * constructor, which only bind calls after every lookup succeeds. The inflate overloads create the
 * tree from view_amount and pass it to bind, so callers get either a fully populated binding or a
 * NullPointerException naming the first absent ID.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding class for the view_amount.xml layout file
 */
public final class ViewAmountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView. findViewById is generic, so if the view under this ID has another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnDecrease;

  @NonNull
  public final TextView btnIncrease;

  @NonNull
  public final EditText etAmount;

  private ViewAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDecrease,
      @NonNull TextView btnIncrease, @NonNull EditText etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params here. It is attached in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with ID id is missing.
    int id;
    missingId: {
      id = R.id.btnDecrease;
      TextView btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      TextView btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      return new ViewAmountBinding((LinearLayout) rootView, btnDecrease, btnIncrease, etAmount);
    }
    // id is the ID that failed, e.g. "Missing required view with ID: com.quadetix.xj:id/etAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
