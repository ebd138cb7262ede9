/*
 * Binds the R.layout.act_bank_manager tree to typed references: two LinearLayouts, a
 * SwipeRecyclerView and a nested title-bar binding. inflate builds the tree and passes its root to
 * bind, and bind can also be used on a tree that is already inflated. bind resolves each id in
 * turn and either constructs the holder or throws NullPointerException naming the first id it
 * could not find.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActBankManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddBank;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * A SwipeRecyclerView from the com.yanzhenjie.recyclerview library rather than a plain
   * RecyclerView; the layout element must be that class or a subclass of it for the lookup in bind
   * to succeed.
   */
  @NonNull
  public final SwipeRecyclerView srView;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActBankManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddBank,
      @NonNull LinearLayout llEmpty, @NonNull SwipeRecyclerView srView,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.llAddBank = llAddBank;
    this.llEmpty = llEmpty;
    this.srView = srView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBankManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not parent, because attachToRoot is false; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_bank_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_add_bank, ll_empty, sr_view and title_layout in that order. If ll_empty and sr_view
   * are both absent, the exception names ll_empty.
   */
  @NonNull
  public static ActBankManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.ll_add_bank;
      LinearLayout llAddBank = rootView.findViewById(id);
      if (llAddBank == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.sr_view;
      // If the view with this id has another class, the implicit cast throws ClassCastException
      // here instead of the missing-view exception.
      SwipeRecyclerView srView = rootView.findViewById(id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // Only runs when all four lookups succeeded; rootView must be a LinearLayout for this cast.
      return new ActBankManagerBinding((LinearLayout) rootView, llAddBank, llEmpty, srView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
