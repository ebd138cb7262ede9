/*
 * Binds fund_fragment_layout, whose root is a LinearLayout, and holds twelve child views as final
 * fields: text views, an image view, two relative layouts, a plain divider View and a
 * SwipeRefreshLayout. inflate creates the tree from the layout resource and delegates to bind.
 * bind resolves the IDs in a fixed sequence and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. A binding is therefore either fully populated or not created
 * at all, and callers may use every field without null checks.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class FundFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * Kept as a plain View, so only View-level operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView hashrateBtn;

  @NonNull
  public final RelativeLayout hashrateLayout;

  @NonNull
  public final RelativeLayout hashrateProfitLayout;

  @NonNull
  public final TextView hashrateTitle;

  @NonNull
  public final TextView hashrateTv;

  @NonNull
  public final TextView hashrateValue;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView miningPoolTv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView signBtn;

  private FundFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull View divider, @NonNull ImageView hashrateBtn,
      @NonNull RelativeLayout hashrateLayout, @NonNull RelativeLayout hashrateProfitLayout,
      @NonNull TextView hashrateTitle, @NonNull TextView hashrateTv,
      @NonNull TextView hashrateValue, @NonNull TextView levelTv, @NonNull TextView miningPoolTv,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView signBtn) {
    this.rootView = rootView;
    this.btn = btn;
    this.divider = divider;
    this.hashrateBtn = hashrateBtn;
    this.hashrateLayout = hashrateLayout;
    this.hashrateProfitLayout = hashrateProfitLayout;
    this.hashrateTitle = hashrateTitle;
    this.hashrateTv = hashrateTv;
    this.hashrateValue = hashrateValue;
    this.levelTv = levelTv;
    this.miningPoolTv = miningPoolTv;
    this.refresh = refresh;
    this.signBtn = signBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce fitting layout params for the root; attaching is done by
    // hand below. Passing attachToParent as true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fund_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn, divider, hashrateBtn, hashrateLayout, hashrateProfitLayout,
    // hashrateTitle, hashrateTv, hashrateValue, levelTv, miningPoolTv, refresh, then signBtn. For
    // example, if a layout variant lacks only levelTv, the first eight lookups succeed, id is left
    // at R.id.levelTv, and the exception names that ID. Later views such as signBtn are never
    // looked up in that case.
    missingId: {
      id = R.id.btn;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type. A view with this ID but of an incompatible class would throw
      // ClassCastException rather than take the missing-view path.
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hashrateBtn;
      ImageView hashrateBtn = rootView.findViewById(id);
      if (hashrateBtn == null) {
        break missingId;
      }

      id = R.id.hashrateLayout;
      RelativeLayout hashrateLayout = rootView.findViewById(id);
      if (hashrateLayout == null) {
        break missingId;
      }

      id = R.id.hashrateProfitLayout;
      RelativeLayout hashrateProfitLayout = rootView.findViewById(id);
      if (hashrateProfitLayout == null) {
        break missingId;
      }

      id = R.id.hashrateTitle;
      TextView hashrateTitle = rootView.findViewById(id);
      if (hashrateTitle == null) {
        break missingId;
      }

      id = R.id.hashrateTv;
      TextView hashrateTv = rootView.findViewById(id);
      if (hashrateTv == null) {
        break missingId;
      }

      id = R.id.hashrateValue;
      TextView hashrateValue = rootView.findViewById(id);
      if (hashrateValue == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = rootView.findViewById(id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.miningPoolTv;
      TextView miningPoolTv = rootView.findViewById(id);
      if (miningPoolTv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.signBtn;
      TextView signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view has another class
      // throws ClassCastException.
      return new FundFragmentLayoutBinding((LinearLayout) rootView, btn, divider, hashrateBtn,
          hashrateLayout, hashrateProfitLayout, hashrateTitle, hashrateTv, hashrateValue, levelTv,
          miningPoolTv, refresh, signBtn);
    }
    // The ID that failed is resolved to its resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
