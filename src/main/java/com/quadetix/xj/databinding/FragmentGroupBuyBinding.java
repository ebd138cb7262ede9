/*
 * Binds fragment_group_buy, whose LinearLayout root holds a container layout, a refresh wrapper
 * and nine text views. Callers go through inflate or bind. bind looks up the eleven child views in
 * declaration order and stops at the first absent one, reporting its resource name. Otherwise it
 * returns an instance whose final fields keep pointing at those same views.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class FragmentGroupBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the element with id containerLayout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView otherAssetText;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * tv1 to tv3 map to the ids tv_1 to tv_3: the field names drop the underscore, while the
   * resource ids keep it.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDongTai;

  @NonNull
  public final TextView unusableAssetText;

  @NonNull
  public final TextView usableAssetText;

  @NonNull
  public final TextView walletTitle;

  @NonNull
  public final TextView walletValueText;

  private FragmentGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView otherAssetText,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvDongTai, @NonNull TextView unusableAssetText,
      @NonNull TextView usableAssetText, @NonNull TextView walletTitle,
      @NonNull TextView walletValueText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.otherAssetText = otherAssetText;
    this.refresh = refresh;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDongTai = tvDongTai;
    this.unusableAssetText = unusableAssetText;
    this.usableAssetText = usableAssetText;
    this.walletTitle = walletTitle;
    this.walletValueText = walletValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it still supplies the root's layout params even if attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven checks run before construction. For example, if both walletTitle and tv_2 are
    // missing, the exception names tv_2, because tv_2 is checked fifth and walletTitle tenth.
    missingId: {
      LinearLayout containerLayout = rootView.findViewById(R.id.containerLayout);
      if (containerLayout == null) {
        id = R.id.containerLayout;
        break missingId;
      }

      TextView otherAssetText = rootView.findViewById(R.id.otherAssetText);
      if (otherAssetText == null) {
        id = R.id.otherAssetText;
        break missingId;
      }

      SwipeRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }

      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        id = R.id.tv_2;
        break missingId;
      }

      TextView tv3 = rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        id = R.id.tv_3;
        break missingId;
      }

      TextView tvDongTai = rootView.findViewById(R.id.tv_dong_tai);
      if (tvDongTai == null) {
        id = R.id.tv_dong_tai;
        break missingId;
      }

      TextView unusableAssetText = rootView.findViewById(R.id.unusableAssetText);
      if (unusableAssetText == null) {
        id = R.id.unusableAssetText;
        break missingId;
      }

      TextView usableAssetText = rootView.findViewById(R.id.usableAssetText);
      if (usableAssetText == null) {
        id = R.id.usableAssetText;
        break missingId;
      }

      TextView walletTitle = rootView.findViewById(R.id.walletTitle);
      if (walletTitle == null) {
        id = R.id.walletTitle;
        break missingId;
      }

      TextView walletValueText = rootView.findViewById(R.id.walletValueText);
      if (walletValueText == null) {
        id = R.id.walletValueText;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Nine of them share the TextView
      // type, so swapping two would still compile but would bind the wrong views to the wrong
      // fields.
      return new FragmentGroupBuyBinding((LinearLayout) rootView, containerLayout, otherAssetText,
          refresh, tv1, tv2, tv3, tvDongTai, unusableAssetText, usableAssetText, walletTitle,
          walletValueText);
    }
    // Reached only through break, with id holding the constant of the failed lookup. The name
    // conversion happens only on failure, so the success path does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
