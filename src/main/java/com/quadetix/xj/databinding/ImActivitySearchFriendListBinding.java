/*
 * Binds the im_activity_search_friend_list layout, which has an EditText, an ImageFilterView, a
 * RecyclerView and a title include beneath a LinearLayout root. The inflate overloads inflate the
 * layout and delegate to bind. bind checks et_search, iv_search, r_view and title in that order
 * and constructs the instance once all four are found. The first missing id is named in a
 * NullPointerException.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivitySearchFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as ImageFilterView from ConstraintLayout's utils; a view of another class under
   * iv_search makes bind fail with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivSearch;

  @NonNull
  public final RecyclerView rView;

  @NonNull
  public final LayoutTitleImBinding title;

  private ImActivitySearchFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageFilterView ivSearch, @NonNull RecyclerView rView,
      @NonNull LayoutTitleImBinding title) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rView = rView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySearchFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a true attachToParent relies on the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_activity_search_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySearchFriendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageFilterView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.r_view;
      RecyclerView rView = rootView.findViewById(id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped in a LayoutTitleImBinding, and that binding, not the view, is
      // stored.
      LayoutTitleImBinding binding_title = LayoutTitleImBinding.bind(title);

      return new ImActivitySearchFriendListBinding((LinearLayout) rootView, etSearch, ivSearch,
          rView, binding_title);
    }
    // getResourceName returns the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
