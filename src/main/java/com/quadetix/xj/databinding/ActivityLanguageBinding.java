/*
 * Binds the activity_language layout, rooted at a LinearLayout, to typed fields: two
 * ImageFilterViews, two LinearLayouts and the included title layout wrapped in LayoutTitleBinding.
 * Both inflate overloads end in bind, which resolves each view by ID in declaration order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivG1;

  @NonNull
  public final ImageFilterView ivG2;

  @NonNull
  public final LinearLayout llE;

  @NonNull
  public final LinearLayout llZ;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivG1,
      @NonNull ImageFilterView ivG2, @NonNull LinearLayout llE, @NonNull LinearLayout llZ,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.ivG1 = ivG1;
    this.ivG2 = ivG2;
    this.llE = llE;
    this.llZ = llZ;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the missing view; a tree
    // lacking ll_z stops with id equal to R.id.ll_z, and title_layout is never checked.
    missingId: {
      id = R.id.iv_g1;
      ImageFilterView ivG1 = rootView.findViewById(id);
      if (ivG1 == null) {
        break missingId;
      }

      id = R.id.iv_g2;
      ImageFilterView ivG2 = rootView.findViewById(id);
      if (ivG2 == null) {
        break missingId;
      }

      id = R.id.ll_e;
      LinearLayout llE = rootView.findViewById(id);
      if (llE == null) {
        break missingId;
      }

      id = R.id.ll_z;
      LinearLayout llZ = rootView.findViewById(id);
      if (llZ == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title layout's own children are resolved by LayoutTitleBinding.bind, which can fail
      // apart from the checks in this method.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // Throws a ClassCastException if the given root is not a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, ivG1, ivG2, llE, llZ,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
