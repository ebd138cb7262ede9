/*
 * Binds the im_activity_modify_name layout, which has an EditText, three TextViews and a title
 * include under a LinearLayout root. The inflate overloads delegate to bind. bind checks the
 * children in the order et_name, sure_btn, title, tv_hint, tv_top_title and only then builds the
 * instance. The first id found missing is reported in a NullPointerException.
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

public final class ImActivityModifyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView sureBtn;

  /**
   * A nested binding built from the view under the title id, not that view itself.
   */
  @NonNull
  public final LayoutTitleImBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTopTitle;

  private ImActivityModifyNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TextView sureBtn, @NonNull LayoutTitleImBinding title, @NonNull TextView tvHint,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.sureBtn = sureBtn;
    this.title = title;
    this.tvHint = tvHint;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityModifyNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because title is checked third, a layout lacking both title and tv_hint reports title; id
    // always holds the lookup that broke out.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleImBinding binding_title = LayoutTitleImBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or the cast fails.
      return new ImActivityModifyNameBinding((LinearLayout) rootView, etName, sureBtn,
          binding_title, tvHint, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
