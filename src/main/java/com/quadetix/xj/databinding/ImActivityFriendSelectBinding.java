/*
 * Binds the friend-selection layout, holding its search field, search icon, user list, search bar
 * and title. inflate builds the tree from R.layout.im_activity_friend_select and passes the root
 * to bind. bind looks up each child by id and wraps the title view in a LayoutTitleImBinding. Only
 * after all five lookups succeed does it call the private constructor. A missing child ends
 * binding with a NullPointerException naming its id.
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

public final class ImActivityFriendSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageFilterView ivSearch;

  /**
   * Nested binding for the layout_title child. The title's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final LinearLayout searchBar;

  private ImActivityFriendSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageFilterView ivSearch,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull RecyclerView rvUser,
      @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.rvUser = rvUser;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below, so root is always the
    // inflated layout itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityFriendSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks to the error path. For example, if
    // et_search exists but iv_search does not, id still holds iv_search when the block is left.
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

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // This cast requires the view handed to bind to be a LinearLayout.
      return new ImActivityFriendSelectBinding((LinearLayout) rootView, etSearch, ivSearch,
          binding_layoutTitle, rvUser, searchBar);
    }
    // Resolves id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
