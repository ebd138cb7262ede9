/*
 * Binds dialog_singin_layout, rooted at a RelativeLayout, to five views: ImageView ivDelete,
 * RelativeLayout llContent, TextViews tvMsg and tvOk, and View viewBg. Callers inflate through
 * either overload or pass an inflated tree to bind. bind checks the five IDs in order and builds
 * the binding only after all of them resolve, so every field is non-null afterward.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * @Description: 弹窗提示
 *
 */
public final class DialogSinginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as RelativeLayout here, though ll_content is bound as a LinearLayout in the other dialog
   * bindings; each binding follows its own layout's view type.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View viewBg;

  private DialogSinginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout llContent, @NonNull TextView tvMsg, @NonNull TextView tvOk,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the add happens next, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_singin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // If ll_content exists but is not a RelativeLayout, this assignment throws
      // ClassCastException rather than breaking to the missing-view path.
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogSinginLayoutBinding((RelativeLayout) rootView, ivDelete, llContent, tvMsg,
          tvOk, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
