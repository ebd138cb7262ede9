/*
 * Binds the item_zzsy layout, a LinearLayout root with two required TextViews, tvFh and tvGrade.
 * inflate creates the view and optionally attaches it. bind then resolves the children by ID and,
 * when either is absent, throws an exception naming the first missing ID.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemZzsyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvFh;

  @NonNull
  public final TextView tvGrade;

  private ItemZzsyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull TextView tvFh, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvFh = tvFh;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZzsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZzsyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zzsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZzsyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // llLayout is the root cast rather than looked up, so no ID check guards it, and getRoot and
      // llLayout refer to the same LinearLayout; a root of another type throws ClassCastException
      // here, before any lookup.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tv_fh;
      TextView tvFh = (TextView) rootView.findViewById(id);
      if (tvFh == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      // rootView is cast a second time only to fill the constructor's root parameter; it is the
      // same object as llLayout.
      return new ItemZzsyBinding((LinearLayout) rootView, llLayout, tvFh, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
