/*
 * Binds the fragment_records_layout layout: a refresh wrapper, a SwipeRecyclerView, an empty-state
 * LinearLayout and an included header. inflate inflates the layout and hands its root to bind.
 * bind finds the header view and wraps it in its own HeadRecordsLayoutBinding before checking the
 * remaining IDs, then either returns an instance holding all four parts or throws naming the first
 * absent ID.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentRecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the view under empty_head rather than the view itself; use its
   * getRoot for that view.
   */
  @NonNull
  public final HeadRecordsLayoutBinding emptyHead;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SwipeRecyclerView srView;

  private FragmentRecordsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadRecordsLayoutBinding emptyHead, @NonNull LinearLayout llEmpty,
      @NonNull SwipeRefreshLayout refresh, @NonNull SwipeRecyclerView srView) {
    this.rootView = rootView;
    this.emptyHead = emptyHead;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.srView = srView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; parent
    // is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_records_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.empty_head;
      // Typed as a bare View because only its children are needed, and those are reached through
      // the nested binding.
      View emptyHead = rootView.findViewById(id);
      if (emptyHead == null) {
        break missingId;
      }
      // Runs before ll_empty is checked, so anything the nested bind throws surfaces ahead of this
      // method's own missing-ID error.
      HeadRecordsLayoutBinding bindingEmptyHead = HeadRecordsLayoutBinding.bind(emptyHead);

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SwipeRecyclerView srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw view, and the root must be a
      // RelativeLayout or the cast throws.
      return new FragmentRecordsLayoutBinding((RelativeLayout) rootView, bindingEmptyHead, llEmpty,
          refresh, srView);
    }
    // Names the last assigned id in package:id/entry form. For example, an absent sr_view gives a
    // message ending in id/sr_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
