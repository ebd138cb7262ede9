/*
 * Binds dialog_text_layout, which has the most views of these bindings: seven under a
 * RelativeLayout root, made up of two LinearLayouts, three TextViews and two plain Views. inflate
 * builds the tree, optionally adds it to a parent and hands it to bind. bind performs seven
 * lookups in the order ll_button, ll_content, tv_desc, tv_esc, tv_login, view_bg, view_line. The
 * first absent ID ends the search and is reported by name in a NullPointerException; only a tree
 * with all seven views gets a binding.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class DialogTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEsc;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private DialogTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llContent, @NonNull TextView tvDesc,
      @NonNull TextView tvEsc, @NonNull TextView tvLogin, @NonNull View viewBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvEsc = tvEsc;
    this.tvLogin = tvLogin;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; callers that need the parent's layout params should use the
    // three-argument overload with the intended parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_layout, parent, false);
    if (attachToParent) {
      // addView places the root as the parent's last child; a null parent with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_esc;
      TextView tvEsc = rootView.findViewById(id);
      if (tvEsc == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is the last lookup, so a missing view_line is reported only after the six
      // earlier lookups have all succeeded.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogTextLayoutBinding((RelativeLayout) rootView, llButton, llContent, tvDesc,
          tvEsc, tvLogin, viewBg, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
