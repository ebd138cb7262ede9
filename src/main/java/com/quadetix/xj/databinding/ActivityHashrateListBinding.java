/*
 * Binds the activity_hashrate_list layout to three typed fields: an image, a MyListView and a text
 * view. inflate builds the tree and calls bind, which finds the three views in order under the
 * LinearLayout root. If any view is missing, bind throws a NullPointerException naming it instead
 * of returning a binding.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.MyListView;

public final class ActivityHashrateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final TextView titleText;

  private ActivityHashrateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull MyListView listView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHashrateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHashrateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root; a true flag is handled by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hashrate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHashrateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      // The generic findViewById result is cast to MyListView on assignment, so a view with this
      // id but of another class fails with ClassCastException.
      MyListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to LinearLayout here.
      return new ActivityHashrateListBinding((LinearLayout) rootView, backBtn, listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if backBtn and listView are found but titleText is not, id is R.id.titleText
    // and the message carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
