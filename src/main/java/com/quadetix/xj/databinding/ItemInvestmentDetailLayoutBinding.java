/*
 * Binds the item_investment_detail_layout layout, whose root LinearLayout is exposed both through
 * getRoot and as llItemRoot, alongside four text views. Every inflate path ends in bind, which
 * takes the root as llItemRoot without any lookup and then resolves the text views in order.
 * Either a complete binding is returned or the first missing child is reported.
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

public final class ItemInvestmentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken directly from the bound root rather than looked up.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvPublishName;

  private ItemInvestmentDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemRoot, @NonNull TextView tvIncome, @NonNull TextView tvIndex,
      @NonNull TextView tvPrincipal, @NonNull TextView tvPublishName) {
    this.rootView = rootView;
    this.llItemRoot = llItemRoot;
    this.tvIncome = tvIncome;
    this.tvIndex = tvIndex;
    this.tvPrincipal = tvPrincipal;
    this.tvPublishName = tvPublishName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvestmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvestmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView runs on parent, so a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_investment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvestmentDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any ID check. Since llItemRoot is not looked up, it can never be the subject of the
      // missing-view message.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      // From here, each lookup stores its ID in id first; with tv_index absent, the message names
      // tv_index and the last two lookups never run.
      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = rootView.findViewById(id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_publish_name;
      TextView tvPublishName = rootView.findViewById(id);
      if (tvPublishName == null) {
        break missingId;
      }

      return new ItemInvestmentDetailLayoutBinding((LinearLayout) rootView, llItemRoot, tvIncome,
          tvIndex, tvPrincipal, tvPublishName);
    }
    // The resource name built here covers only the four text views; a wrong root type has already
    // failed earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
