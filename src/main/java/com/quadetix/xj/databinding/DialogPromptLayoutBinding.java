/*
 * Binds dialog_prompt_layout, whose RelativeLayout root contains a LinearLayout llContent, a
 * TextView tvHint and a plain View viewBg. Callers get an instance through inflate or bind. Every
 * field is final and non-null once construction returns, because bind constructs the object only
 * after all three lookups succeed.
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

/**
 * @Description: 弹窗提示
 *
 */
public final class DialogPromptLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewBg;

  private DialogPromptLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvHint, @NonNull View viewBg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvHint = tvHint;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root passed to bind, narrowed to RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; with attachToParent true the root is added by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg is looked up as a plain View, so a widget of any type with ID view_bg satisfies it.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogPromptLayoutBinding((RelativeLayout) rootView, llContent, tvHint, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
