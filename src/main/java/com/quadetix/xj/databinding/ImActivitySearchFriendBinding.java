/*
 * Binds the im_activity_search_friend layout, holding its EditText and its title include under a
 * LinearLayout root. The inflate overloads delegate to bind. bind checks et_search, then title,
 * and builds the instance only when both exist; otherwise it throws a NullPointerException with
 * the missing id's name.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Nested binding for the included title, built in bind from the view under the title id.
   */
  @NonNull
  public final LayoutTitleImBinding title;

  private ImActivitySearchFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LayoutTitleImBinding title) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.im_activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySearchFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both views were absent, et_search is reported because it is checked first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleImBinding binding_title = LayoutTitleImBinding.bind(title);

      // The cast requires the layout root to be a LinearLayout.
      return new ImActivitySearchFriendBinding((LinearLayout) rootView, etSearch, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
