/*
 * Binds the view_wallet_item layout, a RelativeLayout root with three TextViews, a LinearLayout
 * and a plain View, to final fields. inflate builds the tree and delegates to bind, which finds
 * the five children by id in field order and either returns a binding with all of them set or
 * throws, naming the first one missing.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ViewWalletItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final LinearLayout convertLayout;

  @NonNull
  public final TextView convertText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private ViewWalletItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView allText,
      @NonNull LinearLayout convertLayout, @NonNull TextView convertText, @NonNull View divider,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allText = allText;
    this.convertLayout = convertLayout;
    this.convertText = convertText;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, since an attaching inflate returns the parent instead
    // of this root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding the id just searched; with allText and
    // convertLayout present but convertText absent, the message names convertText.
    missingId: {
      id = R.id.allText;
      TextView allText = (TextView) rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.convertLayout;
      LinearLayout convertLayout = (LinearLayout) rootView.findViewById(id);
      if (convertLayout == null) {
        break missingId;
      }

      id = R.id.convertText;
      TextView convertText = (TextView) rootView.findViewById(id);
      if (convertText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Left uncast because the field is typed View, so any view class with this id is accepted,
      // unlike the casts around it, which throw ClassCastException on a type mismatch.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewWalletItemBinding((RelativeLayout) rootView, allText, convertLayout,
          convertText, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
