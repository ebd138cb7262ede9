/*
 * Binds the dialog_im_video_audio layout, whose LinearLayout root holds two TextViews, tvAudio and
 * tvCancel. inflate builds the tree without attaching it, adds it to the parent only if asked,
 * then calls bind. bind looks up both views and fails fast if either is absent.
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

public final class DialogImVideoAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCancel;

  private DialogImVideoAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAudio,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAudio = tvAudio;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImVideoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImVideoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply while leaving
    // the add to the caller's flag.
    View root = inflater.inflate(R.layout.dialog_im_video_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImVideoAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogImVideoAudioBinding((LinearLayout) rootView, tvAudio, tvCancel);
    }
    // getResourceName turns the raw int ID into the resource's package, type and entry name, so
    // the message says which view is absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
