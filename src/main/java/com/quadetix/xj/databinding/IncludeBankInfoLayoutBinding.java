/*
 * Collects the three children of the include_bank_info_layout layout, an ImageView and two
 * TextViews under a ConstraintLayout root, into one final holder. inflate creates the tree,
 * optionally adds it to a parent and always finishes in bind. bind can also be called on its own
 * for a tree that is already inflated with the same ids.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class IncludeBankInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private IncludeBankInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBankInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBankInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bank_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBankInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root and its descendants. A null result jumps straight to the
      // error path, so later ids are never looked up.
      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since getRoot returns it with that type and the cast
      // throws otherwise.
      return new IncludeBankInfoLayoutBinding((ConstraintLayout) rootView, ivCopy, tvName, tvValue);
    }
    // The message is built from the resource name of the id recorded just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
