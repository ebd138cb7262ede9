/*
 * Binds the item_income_layout layout by collecting four text views beneath a LinearLayout root.
 * Both inflate overloads create the tree and delegate to bind, which finds each text view in order
 * and throws on the first one absent. All fields are final and set only through the private
 * constructor.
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

public final class ItemIncomeLayoutBinding implements ViewBinding {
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

  private ItemIncomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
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
  public static ItemIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so layout parameters come from the parent without attaching.
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_income_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip straight to the error path with id naming the culprit.
    // With tv_publish_name absent, tv_amount and tv_name succeed, then control jumps out, and
    // tv_type is left unsearched.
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

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemIncomeLayoutBinding((LinearLayout) rootView, tvAmount, tvName, tvPublishName,
          tvType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // error raised is a NullPointerException, so code that handles missing views must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
