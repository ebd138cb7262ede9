/*
 * Gives typed, final references to the views of the im_activity_group_setting layout, which has a
 * LinearLayout at its root. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up each required child by id in a fixed order, wraps the title include in a
 * LayoutTitleImBinding, and only then calls the private constructor. bind can also be called
 * directly on a root that was inflated elsewhere. If any required view is absent, no binding is
 * built and a NullPointerException names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * Fields are assigned once in the constructor, so they point at the views found when bind ran; a
 * view swapped into the tree later is not reflected here.
 */
public final class ImActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llGroupCode;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llMyNickname;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SwitchCompat scNot;

  @NonNull
  public final SwitchCompat scTop;

  @NonNull
  public final TextView tvClearRecord;

  @NonNull
  public final TextView tvDelGroup;

  @NonNull
  public final TextView tvLogoutGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ImActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llGroupCode, @NonNull LinearLayout llGroupName,
      @NonNull LinearLayout llManage, @NonNull LinearLayout llMyNickname,
      @NonNull LinearLayout llNotice, @NonNull RecyclerView rvUser, @NonNull SwitchCompat scNot,
      @NonNull SwitchCompat scTop, @NonNull TextView tvClearRecord, @NonNull TextView tvDelGroup,
      @NonNull TextView tvLogoutGroup, @NonNull TextView tvName, @NonNull TextView tvNickname,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llAll = llAll;
    this.llGroupCode = llGroupCode;
    this.llGroupName = llGroupName;
    this.llManage = llManage;
    this.llMyNickname = llMyNickname;
    this.llNotice = llNotice;
    this.rvUser = rvUser;
    this.scNot = scNot;
    this.scTop = scTop;
    this.tvClearRecord = tvClearRecord;
    this.tvDelGroup = tvDelGroup;
    this.tvLogoutGroup = tvLogoutGroup;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params during
    // inflation while addView below does the attaching; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, which skips the
    // constructor. Lookups run in the order listed and stop at the first miss, so if both
    // ll_manage and tv_name were absent, only ll_manage would be reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      // findViewById searches rootView and all its descendants, so these children may sit at any
      // depth of the layout.
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_group_code;
      LinearLayout llGroupCode = rootView.findViewById(id);
      if (llGroupCode == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout llManage = rootView.findViewById(id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.ll_my_nickname;
      LinearLayout llMyNickname = rootView.findViewById(id);
      if (llMyNickname == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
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

      id = R.id.tv_clear_record;
      TextView tvClearRecord = rootView.findViewById(id);
      if (tvClearRecord == null) {
        break missingId;
      }

      id = R.id.tv_del_group;
      TextView tvDelGroup = rootView.findViewById(id);
      if (tvDelGroup == null) {
        break missingId;
      }

      id = R.id.tv_logout_group;
      TextView tvLogoutGroup = rootView.findViewById(id);
      if (tvLogoutGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast with a
      // ClassCastException instead of producing the missing-view message.
      return new ImActivityGroupSettingBinding((LinearLayout) rootView, binding_layoutTitle, llAll,
          llGroupCode, llGroupName, llManage, llMyNickname, llNotice, rvUser, scNot, scTop,
          tvClearRecord, tvDelGroup, tvLogoutGroup, tvName, tvNickname, tvNotice);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_notice is
    // reported as the app package followed by :id/tv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
