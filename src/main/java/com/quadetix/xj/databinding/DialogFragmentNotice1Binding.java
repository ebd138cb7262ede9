/*
 * Wraps a dialog layout with a close image, title, message, OK and cancel text views and a divider
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind, which
 * finds all six by id. If every one is present it returns the holder, and otherwise it throws with
 * the name of the first absent id. Code that shows the dialog reads the fields for text and click
 * handling and gets the root from getRoot.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class DialogFragmentNotice1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View because the lookup below assigns it to View, so no particular widget
   * class is required for this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is bind, after each view passed here has been
   * checked against null.
   */
  private DialogFragmentNotice1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvOK, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNotice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNotice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned root is the layout's own ConstraintLayout, which bind needs
    // to cast; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_notice1, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNotice1Binding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // This id is snake_case while its neighbours are camelCase; the field name tvCancel does not
      // match it, so a layout change must keep tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast fails with ClassCastException if
      // the root is some other layout type.
      return new DialogFragmentNotice1Binding((ConstraintLayout) rootView, ivDelete, tvCancel,
          tvMessage, tvOK, tvTitle, vLine);
    }
    // getResourceName reports the id that failed, turning its int value into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
