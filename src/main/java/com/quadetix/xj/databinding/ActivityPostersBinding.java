/*
 * Wraps the views of the activity_posters layout in typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by id, binds the nested
 * title view through LayoutTitleBinding, and only then calls the private constructor. The first id
 * not found ends the search with a NullPointerException that names it. The root is stored twice,
 * as rootView and as clRoot, so both refer to the same ConstraintLayout.
 */
package com.quadetix.xj.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

/**
 * A view binding class for the layout {@code activity_posters.xml}.
 */
@SuppressLint("Deprecation") @SuppressWarnings("all")
public final class ActivityPostersBinding implements ViewBinding {
  /**
   * Same object as clRoot. bind casts the received view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * bind does not look this up by id. It is filled with the root view itself, so clRoot ==
   * getRoot() for every binding.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUid;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageFilterView ifv;

  @NonNull
  public final ImageFilterView ifv1;

  /**
   * Typed as a plain View, unlike its ImageFilterView neighbours, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View ifvArrow1;

  @NonNull
  public final ImageFilterView ifvArrow2;

  @NonNull
  public final ImageFilterView ifvHeader;

  @NonNull
  public final ImageFilterView ifvProgress1;

  @NonNull
  public final ImageFilterView ifvProgress2;

  @NonNull
  public final ImageFilterView ifvProgress3;

  @NonNull
  public final ImageFilterView ifvQrcode;

  /**
   * Nested binding built from the view with id title_layout; it is not a view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvPosters1;

  @NonNull
  public final TextView tvPosters2;

  @NonNull
  public final TextView tvPosters3;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUid;

  /**
   * Private so that instances only come from bind, after every argument has passed its null check.
   */
  private ActivityPostersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clUid, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull ImageFilterView ifv, @NonNull ImageFilterView ifv1, @NonNull View ifvArrow1,
      @NonNull ImageFilterView ifvArrow2, @NonNull ImageFilterView ifvHeader,
      @NonNull ImageFilterView ifvProgress1, @NonNull ImageFilterView ifvProgress2,
      @NonNull ImageFilterView ifvProgress3, @NonNull ImageFilterView ifvQrcode,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvPosters1,
      @NonNull TextView tvPosters2, @NonNull TextView tvPosters3, @NonNull TextView tvText,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.clRoot = clRoot;
    this.clUid = clUid;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ifv = ifv;
    this.ifv1 = ifv1;
    this.ifvArrow1 = ifvArrow1;
    this.ifvArrow2 = ifvArrow2;
    this.ifvHeader = ifvHeader;
    this.ifvProgress1 = ifvProgress1;
    this.ifvProgress2 = ifvProgress2;
    this.ifvProgress3 = ifvProgress3;
    this.ifvQrcode = ifvQrcode;
    this.titleLayout = titleLayout;
    this.tvPosters1 = tvPosters1;
    this.tvPosters2 = tvPosters2;
    this.tvPosters3 = tvPosters3;
    this.tvText = tvText;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachment happens below.
    View root = inflater.inflate(R.layout.activity_posters, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are collected from the root whether or not it was attached.
    return bind(root);
  }

  /**
   * Looks up each child in order and leaves the block at the first null. Example: if ifv_arrow2 is
   * absent, the checks from cl_progress through ifv_arrow1 pass. id then becomes R.id.ifv_arrow2
   * and findViewById returns null. The exception names ifv_arrow2, and no binding is built.
   * ifvArrow1 is looked up as a plain View, so a view of any type with that id passes its check.
   */
  @NonNull
  public static ActivityPostersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found.
      id = R.id.cl_progress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cl_uid;
      ConstraintLayout clUid = rootView.findViewById(id);
      if (clUid == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.ifv;
      ImageFilterView ifv = rootView.findViewById(id);
      if (ifv == null) {
        break missingId;
      }

      id = R.id.ifv1;
      ImageFilterView ifv1 = rootView.findViewById(id);
      if (ifv1 == null) {
        break missingId;
      }

      id = R.id.ifv_arrow1;
      View ifvArrow1 = rootView.findViewById(id);
      if (ifvArrow1 == null) {
        break missingId;
      }

      id = R.id.ifv_arrow2;
      ImageFilterView ifvArrow2 = rootView.findViewById(id);
      if (ifvArrow2 == null) {
        break missingId;
      }

      id = R.id.ifv_header;
      ImageFilterView ifvHeader = rootView.findViewById(id);
      if (ifvHeader == null) {
        break missingId;
      }

      id = R.id.ifv_progress1;
      ImageFilterView ifvProgress1 = rootView.findViewById(id);
      if (ifvProgress1 == null) {
        break missingId;
      }

      id = R.id.ifv_progress2;
      ImageFilterView ifvProgress2 = rootView.findViewById(id);
      if (ifvProgress2 == null) {
        break missingId;
      }

      id = R.id.ifv_progress3;
      ImageFilterView ifvProgress3 = rootView.findViewById(id);
      if (ifvProgress3 == null) {
        break missingId;
      }

      id = R.id.ifv_qrcode;
      ImageFilterView ifvQrcode = rootView.findViewById(id);
      if (ifvQrcode == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only after the title view was found, so the nested bind receives a non-null view.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_posters_1;
      TextView tvPosters1 = rootView.findViewById(id);
      if (tvPosters1 == null) {
        break missingId;
      }

      id = R.id.tv_posters_2;
      TextView tvPosters2 = rootView.findViewById(id);
      if (tvPosters2 == null) {
        break missingId;
      }

      id = R.id.tv_posters_3;
      TextView tvPosters3 = rootView.findViewById(id);
      if (tvPosters3 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      // rootView is passed twice: once for the private root and once for clRoot. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPostersBinding((ConstraintLayout) rootView, clProgress, (ConstraintLayout) rootView,
          clUid, gl1, gl2, ifv, ifv1, ifvArrow1, ifvArrow2, ifvHeader, ifvProgress1, ifvProgress2,
          ifvProgress3, ifvQrcode, binding_titleLayout, tvPosters1, tvPosters2, tvPosters3, tvText,
          tvUid);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
