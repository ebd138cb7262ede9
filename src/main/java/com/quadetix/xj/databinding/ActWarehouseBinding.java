/*
 * Gives typed access to the views of the act_warehouse layout: a container, a password field,
 * amount and label text views, two image views and a nested title binding. The inflate overloads
 * build the tree and delegate to bind. bind looks each view up by id in order, reports the first
 * one missing, and otherwise passes them all to the private constructor.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The count_container row, looked up first in bind.
   */
  @NonNull
  public final LinearLayout countContainer;

  /**
   * Typed as TextView, not EditText, so it is set by code through setText rather than read as
   * typed input.
   */
  @NonNull
  public final TextView edAmount;

  @NonNull
  public final EditText edPwd;

  /**
   * The nested title binding here comes from the layout_title id, not the title_layout id used by
   * the sibling bindings.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCondition;

  /**
   * Typed as ImageView even with its tv prefix, so only image APIs are available on it.
   */
  @NonNull
  public final ImageView tvLess;

  @NonNull
  public final ImageView tvPlus;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStart;

  private ActWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countContainer, @NonNull TextView edAmount, @NonNull EditText edPwd,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvCondition,
      @NonNull ImageView tvLess, @NonNull ImageView tvPlus, @NonNull TextView tvPublishName,
      @NonNull TextView tvRange, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.edAmount = edAmount;
    this.edPwd = edPwd;
    this.layoutTitle = layoutTitle;
    this.tvCondition = tvCondition;
    this.tvLess = tvLess;
    this.tvPlus = tvPlus;
    this.tvPublishName = tvPublishName;
    this.tvRange = tvRange;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. The root is added to parent only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static ActWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view. With ed_pwd and tv_start both absent, the message
   * names ed_pwd.
   */
  @NonNull
  public static ActWarehouseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.count_container;
      LinearLayout countContainer = rootView.findViewById(id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.ed_amount;
      TextView edAmount = rootView.findViewById(id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after layout_title was found. The wrapped binding, not the raw view, goes to the
      // constructor.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_less;
      ImageView tvLess = rootView.findViewById(id);
      if (tvLess == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      ImageView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step, so a root of another type throws
      // ClassCastException after every lookup has passed.
      return new ActWarehouseBinding((LinearLayout) rootView, countContainer, edAmount, edPwd,
          binding_layoutTitle, tvCondition, tvLess, tvPlus, tvPublishName, tvRange, tvStart);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
