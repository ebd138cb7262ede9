/*
 * Binds a layout with a LinearLayout root and four TextViews, looked up under tv_day_decade,
 * tv_hour_decade, tv_min_decade and tv_sec_decade in that order. bind stops at the first ID it
 * cannot find and throws a NullPointerException carrying that ID's resource name. Otherwise it
 * passes the four views and the cast root to the private constructor. Both inflate overloads route
 * through bind, so a binding exists only when all four views are present.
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

/**
 * A view binding class for the view_countdowntimer.xml layout file
 */
public final class ViewCountdowntimerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayDecade;

  @NonNull
  public final TextView tvHourDecade;

  @NonNull
  public final TextView tvMinDecade;

  @NonNull
  public final TextView tvSecDecade;

  private ViewCountdowntimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDayDecade, @NonNull TextView tvHourDecade,
      @NonNull TextView tvMinDecade, @NonNull TextView tvSecDecade) {
    this.rootView = rootView;
    this.tvDayDecade = tvDayDecade;
    this.tvHourDecade = tvHourDecade;
    this.tvMinDecade = tvMinDecade;
    this.tvSecDecade = tvSecDecade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdowntimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdowntimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_countdowntimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdowntimerBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with ID id is missing.
    int id;
    missingId: {
      // The lookup order decides the reported ID: with tv_hour_decade and tv_sec_decade both
      // absent, the break happens at tv_hour_decade and tv_sec_decade is never searched.
      id = R.id.tv_day_decade;
      TextView tvDayDecade = rootView.findViewById(id);
      if (tvDayDecade == null) {
        break missingId;
      }

      id = R.id.tv_hour_decade;
      TextView tvHourDecade = rootView.findViewById(id);
      if (tvHourDecade == null) {
        break missingId;
      }

      id = R.id.tv_min_decade;
      TextView tvMinDecade = rootView.findViewById(id);
      if (tvMinDecade == null) {
        break missingId;
      }

      id = R.id.tv_sec_decade;
      TextView tvSecDecade = rootView.findViewById(id);
      if (tvSecDecade == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so no field of the binding is null.
      return new ViewCountdowntimerBinding((LinearLayout) rootView, tvDayDecade, tvHourDecade,
          tvMinDecade, tvSecDecade);
    }
    // id still holds the ID that was not found, e.g. "Missing required view with ID:
    // com.quadetix.xj:id/tv_min_decade" when only the minute view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
