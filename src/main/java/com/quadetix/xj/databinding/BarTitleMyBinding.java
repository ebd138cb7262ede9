/*
 * Wraps the title-bar layout so code holding it can reach the left, centre and right areas and
 * their image and text views through final fields. inflate builds the layout and passes its root
 * to bind. bind looks up all eight children by id and builds the holder only if each is found,
 * otherwise throwing with the absent id's name. The root must be a FrameLayout, since bind casts
 * it before returning.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class BarTitleMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three FrameLayout areas are separate from the image and text views they hold, so code can
   * change visibility or clicks on a whole side through these fields.
   */
  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private BarTitleMyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout centerLayout,
      @NonNull ImageView leftImg, @NonNull FrameLayout leftLayout, @NonNull TextView leftTv,
      @NonNull ImageView rightImg, @NonNull FrameLayout rightLayout, @NonNull TextView rightTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.leftImg = leftImg;
    this.leftLayout = leftLayout;
    this.leftTv = leftTv;
    this.rightImg = rightImg;
    this.rightLayout = rightLayout;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarTitleMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarTitleMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned root is the layout's own root rather than the parent,
    // and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.bar_title_my, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarTitleMyBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Lookups stop at the first miss, so any view after it is never searched; id still holds the
    // missed lookup's value on exit.
    missingId: {
      id = R.id.centerLayout;
      FrameLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.leftImg;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      FrameLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      FrameLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned non-null views; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new BarTitleMyBinding((FrameLayout) rootView, centerLayout, leftImg, leftLayout, leftTv,
          rightImg, rightLayout, rightTv, titleTv);
    }
    // Converts the int id held in id into its resource name so the exception message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
