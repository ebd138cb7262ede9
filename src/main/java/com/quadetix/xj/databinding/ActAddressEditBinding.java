/*
 * Binds the R.layout.act_address_edit tree to typed references for its EditText fields, a
 * CheckBox, a commit text view and a nested title-bar binding. Whichever way a caller enters,
 * through an inflate overload or by calling bind on an existing tree, the path ends in bind. It
 * finds every id before building the holder and throws NullPointerException for the first one that
 * is absent.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edCity;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  /**
   * A CheckBox despite the iv prefix; bind assigns the lookup to CheckBox, so the layout element
   * must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox ivSetting;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has been checked for
   * null before it gets here.
   */
  private ActAddressEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edAddress,
      @NonNull EditText edCity, @NonNull EditText edName, @NonNull EditText edPhone,
      @NonNull CheckBox ivSetting, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.edCity = edCity;
    this.edName = edName;
    this.edPhone = edPhone;
    this.ivSetting = ivSetting;
    this.titleLayout = titleLayout;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams for that container while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.act_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order. If ed_city and tv_commit are both missing, the lookups stop at
   * ed_city, which is the id named in the exception.
   */
  @NonNull
  public static ActAddressEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.ed_address;
      EditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_city;
      EditText edCity = rootView.findViewById(id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      // A view with this id that is not a CheckBox makes the implicit cast from findViewById throw
      // ClassCastException, not the missing-view exception.
      CheckBox ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView must also be a LinearLayout for this
      // cast.
      return new ActAddressEditBinding((LinearLayout) rootView, edAddress, edCity, edName, edPhone,
          ivSetting, binding_titleLayout, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
