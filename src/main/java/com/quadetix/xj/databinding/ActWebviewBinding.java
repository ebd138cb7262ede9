/*
 * Gives typed access to the act_webview layout, which is a title area bound through
 * LayoutTitleBinding plus a WebView. Either inflate overload builds the tree and delegates to
 * bind. bind checks both views in order and throws for the first one missing.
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

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * The WebView. Settings and loading are left to the caller.
   */
  @NonNull
  public final WebView wvView;

  private ActWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding titleLayout, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // The id uses mixed case (wv_View), which differs from the field name wvView. A layout
      // change must keep this exact id.
      id = R.id.wv_View;
      WebView wvView = rootView.findViewById(id);
      if (wvView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a different root type
      // throws ClassCastException here.
      return new ActWebviewBinding((LinearLayout) rootView, binding_titleLayout, wvView);
    }
    // Resolves the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
