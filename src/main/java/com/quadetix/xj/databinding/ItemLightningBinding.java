/*
 * Binds the item_lightning layout, a RelativeLayout root with four TextView children, into an
 * object whose final fields are set once. inflate builds the tree and delegates to bind, which
 * checks each child in a fixed order. bind either returns a complete binding or throws, so callers
 * never see a null field.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ItemLightningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exchangeRateText;

  @NonNull
  public final TextView exchangeTypeText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView timeText;

  private ItemLightningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exchangeRateText, @NonNull TextView exchangeTypeText,
      @NonNull TextView payTypeText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.exchangeRateText = exchangeRateText;
    this.exchangeTypeText = exchangeTypeText;
    this.payTypeText = payTypeText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so root
    // layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lightning, parent, false);
    if (attachToParent) {
      // Adding happens here rather than inside the inflater so that bind always gets the inflated
      // root itself; the inflater returns the parent instead when it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightningBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.exchangeRateText;
      TextView exchangeRateText = rootView.findViewById(id);
      if (exchangeRateText == null) {
        break missingId;
      }

      id = R.id.exchangeTypeText;
      TextView exchangeTypeText = rootView.findViewById(id);
      if (exchangeTypeText == null) {
        break missingId;
      }

      id = R.id.payTypeText;
      TextView payTypeText = rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, and a root of another class then
      // throws ClassCastException.
      return new ItemLightningBinding((RelativeLayout) rootView, exchangeRateText,
          exchangeTypeText, payTypeText, timeText);
    }
    // id is the last ID assigned. With exchangeRateText and exchangeTypeText present but
    // payTypeText absent, the message names payTypeText and timeText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
