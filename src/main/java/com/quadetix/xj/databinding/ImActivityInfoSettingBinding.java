/*
 * Binds the im_activity_info_setting layout, which has a title include, two LinearLayout rows, two
 * SwitchCompat controls and a TextView under a LinearLayout root. The inflate overloads inflate
 * the layout and delegate to bind. bind checks each child by id and builds the instance only when
 * all six are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivityInfoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under layout_title in its own binding instead of storing the raw view.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final SwitchCompat scNot;

  @NonNull
  public final SwitchCompat scTop;

  @NonNull
  public final TextView tvBlack;

  private ImActivityInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull LinearLayout llMark,
      @NonNull LinearLayout llUserInfo, @NonNull SwitchCompat scNot, @NonNull SwitchCompat scTop,
      @NonNull TextView tvBlack) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llMark = llMark;
    this.llUserInfo = llUserInfo;
    this.scNot = scNot;
    this.scTop = scTop;
    this.tvBlack = tvBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params; attaching is done by addView,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityInfoSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id naming that lookup. The checks stop at the first miss,
    // so with ll_mark and tv_black both absent, only ll_mark is reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.ll_mark;
      LinearLayout llMark = rootView.findViewById(id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.sc_not;
      SwitchCompat scNot = rootView.findViewById(id);
      if (scNot == null) {
        break missingId;
      }

      id = R.id.sc_top;
      SwitchCompat scTop = rootView.findViewById(id);
      if (scTop == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ImActivityInfoSettingBinding((LinearLayout) rootView, binding_layoutTitle, llMark,
          llUserInfo, scNot, scTop, tvBlack);
    }
    // getResourceName yields the package:id/entry form, so the message carries the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
