/*
 * Binds the include_interval layout: a ConstraintLayout root with an ImageView, two TextViews and
 * a plain View. inflate creates the tree and hands it to bind, which looks up iv_line, name,
 * tv_more and view_line in that order and throws on the first id it cannot find. The private
 * constructor runs only after every lookup succeeds, so all four fields are non-null in any
 * returned holder.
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

public final class IncludeIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvMore;

  /**
   * Kept as a plain View, so bind needs no cast for it and accepts a view of any type with this
   * id.
   */
  @NonNull
  public final View viewLine;

  private IncludeIntervalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView name, @NonNull TextView tvMore, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.name = name;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIntervalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_line;
      // Each cast lookup can fail in two ways. No view at all gives the missing-id error below,
      // while a view of the wrong type gives a ClassCastException.
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new IncludeIntervalBinding((ConstraintLayout) rootView, ivLine, name, tvMore,
          viewLine);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
