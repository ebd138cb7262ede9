/*
 * Binds the fragment_im_friend_list layout, whose root is a NestedScrollView, to typed fields for
 * its arrows, row containers, labels and two RecyclerViews. Both inflate overloads end in bind.
 * bind resolves fourteen child ids one after another and builds the object only when every one is
 * found. The first id that is not found is resolved to its resource name and reported in a
 * NullPointerException. The remaining ids are not checked, so a layout with several missing views
 * reports only one of them per attempt.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class FragmentImFriendListBinding implements ViewBinding {
  /**
   * The root is typed NestedScrollView, and bind enforces this with a cast, so getRoot can return
   * it without callers casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBlackArrow;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivNewArrow;

  @NonNull
  public final LinearLayout llBlackFriend;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final RecyclerView rView;

  @NonNull
  public final RecyclerView rViewGroup;

  @NonNull
  public final TextView tvBlackFriend;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNewFriend;

  /**
   * Reached only from bind, after all fourteen child references have passed their null checks. It
   * stores each one unchanged in a final field.
   */
  private FragmentImFriendListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBlackArrow, @NonNull ImageView ivGroupArrow,
      @NonNull ImageView ivNewArrow, @NonNull LinearLayout llBlackFriend,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llNewFriend, @NonNull RecyclerView rView,
      @NonNull RecyclerView rViewGroup, @NonNull TextView tvBlackFriend, @NonNull TextView tvFriend,
      @NonNull TextView tvGroup, @NonNull TextView tvNewFriend) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBlackArrow = ivBlackArrow;
    this.ivGroupArrow = ivGroupArrow;
    this.ivNewArrow = ivNewArrow;
    this.llBlackFriend = llBlackFriend;
    this.llFriend = llFriend;
    this.llGroup = llGroup;
    this.llNewFriend = llNewFriend;
    this.rView = rView;
    this.rViewGroup = rViewGroup;
    this.tvBlackFriend = tvBlackFriend;
    this.tvFriend = tvFriend;
    this.tvGroup = tvGroup;
    this.tvNewFriend = tvNewFriend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the resulting root has no container layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real attach flag is not passed through, so the call always returns the inflated root,
    // and that root is what bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_im_friend_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply
      // the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImFriendListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in declaration order, and the block ends at the first null. For example, if
    // ll_group is absent, the four arrow lookups and the ll_black_friend and ll_friend lookups
    // have already succeeded, id equals R.id.ll_group, and nothing after it is checked.
    missingId: {
      id = R.id.iv_arrow;
      // findViewById searches the root and its descendants. If an id occurs more than once in the
      // tree, only one match is returned and bound.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_black_arrow;
      ImageView ivBlackArrow = rootView.findViewById(id);
      if (ivBlackArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_new_arrow;
      ImageView ivNewArrow = rootView.findViewById(id);
      if (ivNewArrow == null) {
        break missingId;
      }

      id = R.id.ll_black_friend;
      LinearLayout llBlackFriend = rootView.findViewById(id);
      if (llBlackFriend == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_new_friend;
      LinearLayout llNewFriend = rootView.findViewById(id);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.r_view;
      RecyclerView rView = rootView.findViewById(id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.r_view_group;
      RecyclerView rViewGroup = rootView.findViewById(id);
      if (rViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_black_friend;
      TextView tvBlackFriend = rootView.findViewById(id);
      if (tvBlackFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_new_friend;
      TextView tvNewFriend = rootView.findViewById(id);
      if (tvNewFriend == null) {
        break missingId;
      }

      // The root is cast only after every child check has passed. A root that is not a
      // NestedScrollView therefore fails with ClassCastException instead of the missing-view
      // message.
      return new FragmentImFriendListBinding((NestedScrollView) rootView, ivArrow, ivBlackArrow,
          ivGroupArrow, ivNewArrow, llBlackFriend, llFriend, llGroup, llNewFriend, rView,
          rViewGroup, tvBlackFriend, tvFriend, tvGroup, tvNewFriend);
    }
    // getResourceName turns the numeric id into a package:type/name string. It throws
    // Resources.NotFoundException instead if the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The name of the single id that failed is concatenated into the message. If several views are
    // absent, only the first one in lookup order appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
