/*
 * Wraps a pop-up layout of four LinearLayout rows under a LinearLayout root, exposing each row as
 * a field. inflate builds the layout and passes its root to bind. bind finds the rows by id and
 * returns the holder only when all four exist, otherwise throwing with the first absent id's name.
 * Each row is reached as a whole layout rather than through its own children.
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

public final class DialogImPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row is exposed as a LinearLayout, not as its child views, so click handling can be
   * attached to a whole row.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llMyQrcode;

  @NonNull
  public final LinearLayout llSao;

  /**
   * Private, so instances come only from bind, after all four rows have been found.
   */
  private DialogImPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llMyQrcode,
      @NonNull LinearLayout llSao) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llGroup = llGroup;
    this.llMyQrcode = llMyQrcode;
    this.llSao = llSao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind to search and cast; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_im_pop, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImPopBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      // This id mixes case, unlike the snake_case ids around it, and the lookup uses it exactly as
      // written.
      id = R.id.ll_MyQrcode;
      LinearLayout llMyQrcode = rootView.findViewById(id);
      if (llMyQrcode == null) {
        break missingId;
      }

      id = R.id.ll_sao;
      LinearLayout llSao = rootView.findViewById(id);
      if (llSao == null) {
        break missingId;
      }

      // Only reached with all four rows found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogImPopBinding((LinearLayout) rootView, llAdd, llGroup, llMyQrcode, llSao);
    }
    // Reports the row id that failed, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
