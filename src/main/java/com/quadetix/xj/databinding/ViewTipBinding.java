/*
 * Binds the view_tip layout, whose root is itself a TextView, so bind needs no lookup and the
 * single public field refers to the same object as getRoot.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ViewTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvIndustryDynamic;

  private ViewTipBinding(@NonNull TextView rootView, @NonNull TextView tvIndustryDynamic) {
    this.rootView = rootView;
    this.tvIndustryDynamic = tvIndustryDynamic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand so bind receives this layout's root and not the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipBinding bind(@NonNull View rootView) {
    // Rejects null here because casting null succeeds and would otherwise store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed; a root that is not a TextView throws ClassCastException here.
    TextView tvIndustryDynamic = (TextView) rootView;

    return new ViewTipBinding((TextView) rootView, tvIndustryDynamic);
  }
}
