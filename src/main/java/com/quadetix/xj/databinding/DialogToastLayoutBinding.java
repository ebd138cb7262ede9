/*
 * Holds direct references to the views of the toast dialog layout, so callers look each view up
 * only once. Both inflate overloads end in bind, and callers holding an existing view tree can
 * call bind directly. bind either returns a ready object or throws, naming the first view id it
 * could not find.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class DialogToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msg;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than
   * through a separate lookup.
   */
  @NonNull
  public final FrameLayout viewBg;

  private DialogToastLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView msg,
      @NonNull FrameLayout viewBg) {
    this.rootView = rootView;
    this.msg = msg;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // params, and the optional attach below then adds the root exactly once.
    View root = inflater.inflate(R.layout.dialog_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        id = R.id.msg;
        break missingId;
      }

      // No lookup is done for this view: the root itself serves as the background, so a root that
      // is not a FrameLayout fails here with ClassCastException.
      FrameLayout viewBg = (FrameLayout) rootView;

      return new DialogToastLayoutBinding((FrameLayout) rootView, msg, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
