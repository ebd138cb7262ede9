/*
 * Binds the dialog_load_layout tree, rooted at a RelativeLayout, to typed fields for desc,
 * llContent, loadView and viewBg. A caller either inflates the layout through one of the inflate
 * overloads or binds a tree that is already inflated. Both paths end in bind, which checks the
 * four IDs in order and builds the object only once every view is found.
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
import com.quadetix.xj.customize.ChrysanthemumView;

public final class DialogLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ChrysanthemumView loadView;

  @NonNull
  public final View viewBg;

  private DialogLoadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull LinearLayout llContent, @NonNull ChrysanthemumView loadView,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.desc = desc;
    this.llContent = llContent;
    this.loadView = loadView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load_layout, parent, false);
    // With attachToParent true the root is added as the last of parent's children; parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.load_view;
      // findViewById searches rootView and all its descendants, so load_view may sit at any depth,
      // not only as a direct child.
      ChrysanthemumView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root is cast to RelativeLayout,
      // matching getRoot's return type.
      return new DialogLoadLayoutBinding((RelativeLayout) rootView, desc, llContent, loadView,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
