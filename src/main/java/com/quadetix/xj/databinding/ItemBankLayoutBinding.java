/*
 * Binds item_bank_layout, whose root is a SwipeLayout from the swipe library holding a bottom
 * wrapper, a ConstraintLayout and several text and image views. inflate creates the tree and
 * passes it to bind, which looks up seven children by id in a fixed order and throws on the first
 * one absent. Unlike the other children, swipeLayout is not searched for: bind takes it from the
 * root itself, so swipeLayout and getRoot() refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.quadetix.xj.R;

public final class ItemBankLayoutBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; both come from the view passed to bind.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final ConstraintLayout clayoutRoot;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Not a child view: it is set by casting the root, so it has no id lookup of its own.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubBankName;

  private ItemBankLayoutBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull ConstraintLayout clayoutRoot,
      @NonNull TextView delete, @NonNull ImageView ivDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSubBankName) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.clayoutRoot = clayoutRoot;
    this.delete = delete;
    this.ivDelete = ivDelete;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSubBankName = tvSubBankName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root that reaches bind is the SwipeLayout itself; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = rootView.findViewById(id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.clayout_root;
      ConstraintLayout clayoutRoot = rootView.findViewById(id);
      if (clayoutRoot == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so no null check follows; a root of another
      // type throws ClassCastException instead of the missing-view NullPointerException.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_bank_name;
      TextView tvSubBankName = rootView.findViewById(id);
      if (tvSubBankName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, which gives the same reference as
      // swipeLayout.
      return new ItemBankLayoutBinding((SwipeLayout) rootView, bottomWrapper, clayoutRoot, delete,
          ivDelete, swipeLayout, tvName, tvNum, tvSubBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
