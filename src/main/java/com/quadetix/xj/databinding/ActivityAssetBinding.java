/*
 * Binds activity_asset, a LinearLayout root with twenty-two ID'd views, to typed final fields. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each ID in turn with
 * findViewById, which searches the root and its descendants, and either builds the binding from
 * all of them or throws naming the first absent ID. The object only holds references; it sets no
 * text and attaches no listeners. Field names are the layout IDs with underscores removed and the
 * following letter capitalised, so tv_dong_v becomes tvDongV.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.MyTitleBar;

public final class ActivityAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView chargeBtn;

  @NonNull
  public final LinearLayout convertLayout;

  @NonNull
  public final LinearLayout lastItemLayout;

  /**
   * Bound from ID ll_dj; bind casts it to LinearLayout, so that element must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  public final LinearLayout llDj;

  @NonNull
  public final TextView otherAssetText;

  @NonNull
  public final LinearLayout revenueLayout;

  @NonNull
  public final TextView revenueText;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * tv1 to tv4 come from IDs tv_1 to tv_4, each cast to TextView, so any TextView subclass, such
   * as a Button, also passes the cast.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDong;

  @NonNull
  public final TextView tvDongV;

  @NonNull
  public final TextView unableAssetText;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final TextView value3Text;

  /**
   * Held as a TextView, so a click target here is any TextView subclass the layout declares under
   * withdrawBtn.
   */
  @NonNull
  public final TextView withdrawBtn;

  private ActivityAssetBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull TextView chargeBtn, @NonNull LinearLayout convertLayout,
      @NonNull LinearLayout lastItemLayout, @NonNull LinearLayout llDj,
      @NonNull TextView otherAssetText, @NonNull LinearLayout revenueLayout,
      @NonNull TextView revenueText, @NonNull TextView title2Text, @NonNull TextView title3Text,
      @NonNull MyTitleBar titleBar, @NonNull TextView titleText, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvDong,
      @NonNull TextView tvDongV, @NonNull TextView unableAssetText, @NonNull TextView value2Text,
      @NonNull TextView value3Text, @NonNull TextView withdrawBtn) {
    this.rootView = rootView;
    this.allText = allText;
    this.chargeBtn = chargeBtn;
    this.convertLayout = convertLayout;
    this.lastItemLayout = lastItemLayout;
    this.llDj = llDj;
    this.otherAssetText = otherAssetText;
    this.revenueLayout = revenueLayout;
    this.revenueText = revenueText;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDong = tvDong;
    this.tvDongV = tvDongV;
    this.unableAssetText = unableAssetText;
    this.value2Text = value2Text;
    this.value3Text = value3Text;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is what bind must receive.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookup order fixes which absent view is reported. For example, with tv_3 and value2Text
    // both missing, the message names tv_3 because it is looked up first and the break skips the
    // rest.
    missingId: {
      id = R.id.allText;
      TextView allText = (TextView) rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.chargeBtn;
      TextView chargeBtn = (TextView) rootView.findViewById(id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.convertLayout;
      LinearLayout convertLayout = (LinearLayout) rootView.findViewById(id);
      if (convertLayout == null) {
        break missingId;
      }

      id = R.id.lastItemLayout;
      LinearLayout lastItemLayout = (LinearLayout) rootView.findViewById(id);
      if (lastItemLayout == null) {
        break missingId;
      }

      id = R.id.ll_dj;
      LinearLayout llDj = (LinearLayout) rootView.findViewById(id);
      if (llDj == null) {
        break missingId;
      }

      id = R.id.otherAssetText;
      TextView otherAssetText = (TextView) rootView.findViewById(id);
      if (otherAssetText == null) {
        break missingId;
      }

      id = R.id.revenueLayout;
      LinearLayout revenueLayout = (LinearLayout) rootView.findViewById(id);
      if (revenueLayout == null) {
        break missingId;
      }

      id = R.id.revenueText;
      TextView revenueText = (TextView) rootView.findViewById(id);
      if (revenueText == null) {
        break missingId;
      }

      id = R.id.title2Text;
      TextView title2Text = (TextView) rootView.findViewById(id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.title3Text;
      TextView title3Text = (TextView) rootView.findViewById(id);
      if (title3Text == null) {
        break missingId;
      }

      // Cast to the project widget MyTitleBar, so the element with ID titleBar must be that class
      // or a subclass, or ClassCastException is thrown here.
      id = R.id.titleBar;
      MyTitleBar titleBar = (MyTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_dong;
      TextView tvDong = (TextView) rootView.findViewById(id);
      if (tvDong == null) {
        break missingId;
      }

      id = R.id.tv_dong_v;
      TextView tvDongV = (TextView) rootView.findViewById(id);
      if (tvDongV == null) {
        break missingId;
      }

      id = R.id.unableAssetText;
      TextView unableAssetText = (TextView) rootView.findViewById(id);
      if (unableAssetText == null) {
        break missingId;
      }

      id = R.id.value2Text;
      TextView value2Text = (TextView) rootView.findViewById(id);
      if (value2Text == null) {
        break missingId;
      }

      id = R.id.value3Text;
      TextView value3Text = (TextView) rootView.findViewById(id);
      if (value3Text == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      TextView withdrawBtn = (TextView) rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Most are TextViews, so a misordered
      // pair would compile but bind the wrong views to fields. The root cast requires
      // activity_asset's top element to be a LinearLayout.
      return new ActivityAssetBinding((LinearLayout) rootView, allText, chargeBtn, convertLayout,
          lastItemLayout, llDj, otherAssetText, revenueLayout, revenueText, title2Text, title3Text,
          titleBar, titleText, tv1, tv2, tv3, tv4, tvDong, tvDongV, unableAssetText, value2Text,
          value3Text, withdrawBtn);
    }
    // Only a break reaches here, so id is the ID whose lookup returned null; if ll_dj were absent,
    // the message would end in "id/ll_dj".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
