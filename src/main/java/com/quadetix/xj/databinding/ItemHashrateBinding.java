/*
 * Binds the three TextViews of the item_hashrate resource, dateTv, hashrateSrcTv and hashrateTv,
 * under a RelativeLayout root. inflate builds the tree, attaching it only when asked, and passes
 * it to bind. bind constructs the binding only if all three lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemHashrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView hashrateSrcTv;

  @NonNull
  public final TextView hashrateTv;

  private ItemHashrateBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView hashrateSrcTv, @NonNull TextView hashrateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.hashrateSrcTv = hashrateSrcTv;
    this.hashrateTv = hashrateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, reaches bind. Any attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hashrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashrateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    // Example: a layout without hashrateSrcTv passes the dateTv check, breaks on the second lookup
    // with id set to R.id.hashrateSrcTv, and never looks up hashrateTv.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.hashrateSrcTv;
      TextView hashrateSrcTv = rootView.findViewById(id);
      if (hashrateSrcTv == null) {
        break missingId;
      }

      id = R.id.hashrateTv;
      TextView hashrateTv = rootView.findViewById(id);
      if (hashrateTv == null) {
        break missingId;
      }

      return new ItemHashrateBinding((RelativeLayout) rootView, dateTv, hashrateSrcTv, hashrateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
