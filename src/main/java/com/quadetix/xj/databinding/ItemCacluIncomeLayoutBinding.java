/*
 * Binds item_caclu_income_layout, a LinearLayout root holding four text views. Both inflate
 * overloads reach bind, which looks up tv_amount, tv_name, tv_publish_name and tv_type in that
 * order. Finding all four yields a binding with final fields; the first one absent ends the lookup
 * with a NullPointerException that carries that view's resource name.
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

public final class ItemCacluIncomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvType;

  private ItemCacluIncomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvPublishName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPublishName = tvPublishName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacluIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacluIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the value returned is the
    // LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_caclu_income_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacluIncomeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If, for example, tv_publish_name is absent, the first two lookups succeed, id is left at
    // R.id.tv_publish_name, and tv_type is never searched.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCacluIncomeLayoutBinding((LinearLayout) rootView, tvAmount, tvName,
          tvPublishName, tvType);
    }
    // The exception is a NullPointerException whose message carries the missing view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
