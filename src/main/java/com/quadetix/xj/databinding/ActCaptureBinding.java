/*
 * Gives typed access to the views of the act_capture layout. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by ID, wraps the
 * included title view in a LayoutTitleImBinding, and passes everything to the private constructor,
 * which stores it in final fields. The fields are set once and never change.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActCaptureBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after every lookup succeeds, so a root of
   * another type ends in ClassCastException rather than the missing-ID error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final FrameLayout capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final TextView captureScanResult;

  /**
   * Holds the binding built from the included title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  private ActCaptureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout captureContainer,
      @NonNull RelativeLayout captureCropView, @NonNull ImageView captureMaskBottom,
      @NonNull ImageView captureMaskLeft, @NonNull ImageView captureMaskRight,
      @NonNull ImageView captureMaskTop, @NonNull FrameLayout capturePreview,
      @NonNull ImageView captureScanLine, @NonNull TextView captureScanResult,
      @NonNull LayoutTitleImBinding layoutTitle) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.captureScanResult = captureScanResult;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies the root's layout params, and
    // attaching is done explicitly below. Passing attachToParent as true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.act_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // ID, and only that one is reported. For example, if capture_mask_left is absent, the
    // container, crop view and bottom mask lookups succeed, id becomes R.id.capture_mask_left, and
    // control jumps past the block to the throw.
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = rootView.findViewById(id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = rootView.findViewById(id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = rootView.findViewById(id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_left;
      ImageView captureMaskLeft = rootView.findViewById(id);
      if (captureMaskLeft == null) {
        break missingId;
      }

      id = R.id.capture_mask_right;
      ImageView captureMaskRight = rootView.findViewById(id);
      if (captureMaskRight == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = rootView.findViewById(id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      FrameLayout capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.capture_scan_result;
      TextView captureScanResult = rootView.findViewById(id);
      if (captureScanResult == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built before the constructor call, so the stored field is that
      // binding object.
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      return new ActCaptureBinding((RelativeLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop, capturePreview,
          captureScanLine, captureScanResult, binding_layoutTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so the message
    // ends in something like id/capture_mask_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
