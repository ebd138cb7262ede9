/*
 * Wraps a layout made of a title section and a WebView under a LinearLayout root. inflate builds
 * the layout and passes its root to bind. bind finds the title section's view and binds it through
 * LayoutTitleImBinding.bind, then finds the WebView. It builds the holder only when both are
 * present and otherwise throws, naming the absent id.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class CustormerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a view, so the title section's own child views are
   * reached through this field.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final WebView wbView;

  private CustormerFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustormerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustormerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custormer_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustormerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so any failure raised by the nested bind comes out ahead
      // of a missing wb_view error.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.wb_view;
      WebView wbView = rootView.findViewById(id);
      if (wbView == null) {
        break missingId;
      }

      // Reached only when layout_title and wb_view were both found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new CustormerFragmentLayoutBinding((LinearLayout) rootView, binding_layoutTitle,
          wbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
