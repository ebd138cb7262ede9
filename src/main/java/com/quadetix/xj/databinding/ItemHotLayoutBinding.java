/*
 * Binds the item_hot_layout resource's ConstraintLayout root and its children tv_tag, tv_time,
 * tv_top and v_line to final fields. Both inflate overloads end in bind, which looks up the four
 * IDs in that order. It builds the binding only when every ID is found, and otherwise throws a
 * NullPointerException naming the first ID that returned no view.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemHotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  /**
   * Declared as a plain View, so bind accepts a view of any class under v_line.
   */
  @NonNull
  public final View vLine;

  private ItemHotLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind casts to
    // ConstraintLayout. Attaching, if requested, happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException for a
      // root of another class.
      return new ItemHotLayoutBinding((ConstraintLayout) rootView, tvTag, tvTime, tvTop, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
