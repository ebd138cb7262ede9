/*
 * Binds the view_task_status layout, a ConstraintLayout holding one ImageFilterView and three
 * TextViews, to final fields. The inflate overloads create the view tree and delegate to bind,
 * which resolves the four children by id in field order and throws on the first one absent, so a
 * returned binding never has a null field.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ViewTaskStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvDays;

  @NonNull
  public final TextView tvDaysNumber;

  @NonNull
  public final TextView tvDaysReward;

  @NonNull
  public final TextView tvDaysStatus;

  private ViewTaskStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvDays, @NonNull TextView tvDaysNumber,
      @NonNull TextView tvDaysReward, @NonNull TextView tvDaysStatus) {
    this.rootView = rootView;
    this.ifvDays = ifvDays;
    this.tvDaysNumber = tvDaysNumber;
    this.tvDaysReward = tvDaysReward;
    this.tvDaysStatus = tvDaysStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when asked, because an attaching inflate
    // returns the parent rather than this layout's root; a null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.view_task_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ifv_days, tv_days_number, tv_days_reward, tv_days_status; any null breaks here
    // with id naming that view, and each cast throws ClassCastException if the found view has
    // another type.
    missingId: {
      id = R.id.ifv_days;
      ImageFilterView ifvDays = (ImageFilterView) rootView.findViewById(id);
      if (ifvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_number;
      TextView tvDaysNumber = (TextView) rootView.findViewById(id);
      if (tvDaysNumber == null) {
        break missingId;
      }

      id = R.id.tv_days_reward;
      TextView tvDaysReward = (TextView) rootView.findViewById(id);
      if (tvDaysReward == null) {
        break missingId;
      }

      id = R.id.tv_days_status;
      TextView tvDaysStatus = (TextView) rootView.findViewById(id);
      if (tvDaysStatus == null) {
        break missingId;
      }

      return new ViewTaskStatusBinding((ConstraintLayout) rootView, ifvDays, tvDaysNumber,
          tvDaysReward, tvDaysStatus);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
