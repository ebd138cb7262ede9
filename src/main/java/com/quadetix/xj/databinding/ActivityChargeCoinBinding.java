/*
 * Binds the activity_charge_coin layout to typed fields, covering text views, edit fields, two
 * images and a RecyclerView. inflate creates the tree from the layout resource and passes its root
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks up thirteen views in a
 * fixed order, and the first lookup that returns null stops the rest and leads to a
 * NullPointerException with that view's resource name. On success the private constructor stores
 * the views together with the root, which bind casts to LinearLayout.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActivityChargeCoinBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateImg;

  @NonNull
  public final EditText chargeCountEdit;

  @NonNull
  public final TextView cnyText;

  @NonNull
  public final TextView coinTypeText;

  @NonNull
  public final TextView coinTypeTv;

  @NonNull
  public final TextView copyLinkBtn;

  @NonNull
  public final TextView illustrateText;

  /**
   * A RecyclerView field; the binding only stores it, so any adapter or layout manager has to be
   * set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView linkListView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView saveImgBtn;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private, so callers get instances only through bind or inflate, both of which check every view
   * for null first.
   */
  private ActivityChargeCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateImg, @NonNull EditText chargeCountEdit,
      @NonNull TextView cnyText, @NonNull TextView coinTypeText, @NonNull TextView coinTypeTv,
      @NonNull TextView copyLinkBtn, @NonNull TextView illustrateText,
      @NonNull RecyclerView linkListView, @NonNull TextView linkText,
      @NonNull ImageView qrcodeImg, @NonNull EditText remarkEdit, @NonNull TextView saveImgBtn,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.certificateImg = certificateImg;
    this.chargeCountEdit = chargeCountEdit;
    this.cnyText = cnyText;
    this.coinTypeText = coinTypeText;
    this.coinTypeTv = coinTypeTv;
    this.copyLinkBtn = copyLinkBtn;
    this.illustrateText = illustrateText;
    this.linkListView = linkListView;
    this.linkText = linkText;
    this.qrcodeImg = qrcodeImg;
    this.remarkEdit = remarkEdit;
    this.saveImgBtn = saveImgBtn;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the root passed to bind, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this layout's root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_charge_coin, parent, false);
    // Adding the root manually is what attaches it, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Typed locals receive their value through findViewById's generic return, so an id that matches
   * a view of a different class fails with ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static ActivityChargeCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.certificateImg;
      ImageView certificateImg = rootView.findViewById(id);
      if (certificateImg == null) {
        break missingId;
      }

      id = R.id.chargeCountEdit;
      EditText chargeCountEdit = rootView.findViewById(id);
      if (chargeCountEdit == null) {
        break missingId;
      }

      id = R.id.cnyText;
      TextView cnyText = rootView.findViewById(id);
      if (cnyText == null) {
        break missingId;
      }

      id = R.id.coinTypeText;
      TextView coinTypeText = rootView.findViewById(id);
      if (coinTypeText == null) {
        break missingId;
      }

      id = R.id.coinTypeTv;
      TextView coinTypeTv = rootView.findViewById(id);
      if (coinTypeTv == null) {
        break missingId;
      }

      id = R.id.copyLinkBtn;
      TextView copyLinkBtn = rootView.findViewById(id);
      if (copyLinkBtn == null) {
        break missingId;
      }

      id = R.id.illustrateText;
      TextView illustrateText = rootView.findViewById(id);
      if (illustrateText == null) {
        break missingId;
      }

      id = R.id.linkListView;
      RecyclerView linkListView = rootView.findViewById(id);
      if (linkListView == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.qrcodeImg;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.saveImgBtn;
      TextView saveImgBtn = rootView.findViewById(id);
      if (saveImgBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The constructor runs only once all thirteen views are non-null, and the root cast happens
      // here, after those checks.
      return new ActivityChargeCoinBinding((LinearLayout) rootView, certificateImg, chargeCountEdit,
          cnyText, coinTypeText, coinTypeTv, copyLinkBtn, illustrateText, linkListView, linkText,
          qrcodeImg, remarkEdit, saveImgBtn, submitBtn);
    }
    // For example, if lookups succeed through linkText but qrcodeImg is missing, id holds
    // R.id.qrcodeImg, and remarkEdit, saveImgBtn and submitBtn are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
