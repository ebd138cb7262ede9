/*
 * Wraps a layout of three text views that is inflated straight into a caller's container instead
 * of being given a root of its own. inflate adds the layout's views to the parent, then binds
 * using the parent itself as the root. So getRoot returns the caller's ViewGroup, and bind can
 * also be run on any view that already holds these ids.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class CardDetailTopInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvJeHint;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUse;

  /**
   * rootView is a plain View with no cast, so any container that holds the three ids can be bound.
   */
  private CardDetailTopInfoBinding(@NonNull View rootView, @NonNull TextView tvJeHint,
      @NonNull TextView tvTotal, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.tvJeHint = tvJeHint;
    this.tvTotal = tvTotal;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument, so this check fails early with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // are found by searching parent below.
    inflater.inflate(R.layout.card_detail_top_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CardDetailTopInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_je_hint;
      TextView tvJeHint = rootView.findViewById(id);
      if (tvJeHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // Stores the searched view as root; after inflate this is the caller's parent, not a view
      // created by this class.
      return new CardDetailTopInfoBinding(rootView, tvJeHint, tvTotal, tvUse);
    }
    // Only reached through a break; the message names the first of tv_je_hint, tv_total and
    // tv_use, in that order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
