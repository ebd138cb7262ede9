/*
 * Binds dialog_sigin, a RelativeLayout root with an ImageView signBtn and a plain View viewBg, to
 * two public final fields. Both inflate overloads finish in bind. bind looks up signBtn first and
 * viewBg second, and throws NullPointerException naming whichever one is missing first.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class DialogSiginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signBtn;

  @NonNull
  public final View viewBg;

  private DialogSiginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView signBtn,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.signBtn = signBtn;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSiginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSiginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the same bind call handles both the
    // attached and the detached case.
    View root = inflater.inflate(R.layout.dialog_sigin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.signBtn;
      ImageView signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the root to be a
      // RelativeLayout.
      return new DialogSiginBinding((RelativeLayout) rootView, signBtn, viewBg);
    }
    // If neither view exists, only signBtn's ID is reported, since the search stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
