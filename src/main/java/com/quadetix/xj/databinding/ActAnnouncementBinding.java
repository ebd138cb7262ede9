/*
 * Binds the R.layout.act_announcement tree to typed references: a RecyclerView, a LinearLayout and
 * a nested title-bar binding. Both inflate overloads delegate to bind, which confirms every id is
 * present before constructing the holder and otherwise throws NullPointerException naming the
 * first missing one.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Found separately from titleLayout under its own id, title_bg, so each of the two ids must
   * exist in the layout.
   */
  @NonNull
  public final LinearLayout titleBg;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvView,
      @NonNull LinearLayout titleBg, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.titleBg = titleBg;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // Lookup order is rv_view, title_bg, title_layout; with rv_view and title_bg both missing,
      // the exception names rv_view.
      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.title_bg;
      LinearLayout titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // All three lookups have succeeded by this point; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActAnnouncementBinding((LinearLayout) rootView, rvView, titleBg,
          binding_titleLayout);
    }
    // id holds the failed lookup's value, because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
