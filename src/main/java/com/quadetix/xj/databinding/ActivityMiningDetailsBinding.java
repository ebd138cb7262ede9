/*
 * Wraps the views of the activity_mining_details layout so callers reach each child through a
 * typed field instead of repeated lookups. Both inflate overloads build the view tree from the
 * layout and hand its root to bind. bind looks up every required child by id, binds the nested
 * title view through LayoutTitleBinding, and passes all results to the private constructor. A
 * binding is produced only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first absent id. The fields are final, so a binding points at
 * the same views for its whole lifetime.
 */
package com.quadetix.xj.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.quadetix.xj.R;

/**
 * A view binding class for the layout {@code activity_mining_details.xml}.
 */
@SuppressLint("Deprecation") @SuppressWarnings("all")
public final class ActivityMiningDetailsBinding implements ViewBinding {
  /**
   * The inflated root, held privately and exposed through getRoot. bind casts the view it receives
   * to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final IjkVideoView ijkVideo;

  @NonNull
  public final ImageFilterView ivPlay;

  @NonNull
  public final TextView miningTitle;

  @NonNull
  public final TextView miningType;

  @NonNull
  public final ImageView miningTypeImg;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView numUnitText;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout stageLayout;

  /**
   * This is a nested binding, not a view. bind builds it from the view with id title_layout.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvCalculForce;

  @NonNull
  public final TextView tvCalculForceDayOut;

  @NonNull
  public final TextView tvCalculForceTatolOut;

  @NonNull
  public final TextView tvCalculForceText;

  @NonNull
  public final TextView tvDayOutput;

  @NonNull
  public final TextView tvLatestPrice;

  @NonNull
  public final TextView tvLatestPriceText;

  @NonNull
  public final TextView tvMillDate;

  @NonNull
  public final TextView tvMillHashrate;

  @NonNull
  public final TextView tvMiningOutput;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvReturnInterval;

  @NonNull
  public final TextView tvSw;

  @NonNull
  public final TextView tvTOutput;

  @NonNull
  public final TextView tvTotalCircul;

  @NonNull
  public final TextView tvTotalCirculText;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The constructor only stores the references and does no checks of its own.
   */
  private ActivityMiningDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull IjkVideoView ijkVideo, @NonNull ImageFilterView ivPlay,
      @NonNull TextView miningTitle, @NonNull TextView miningType,
      @NonNull ImageView miningTypeImg, @NonNull TextView numText, @NonNull TextView numUnitText,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rv,
      @NonNull LinearLayout stageLayout, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvCalculForce, @NonNull TextView tvCalculForceDayOut,
      @NonNull TextView tvCalculForceTatolOut, @NonNull TextView tvCalculForceText,
      @NonNull TextView tvDayOutput, @NonNull TextView tvLatestPrice,
      @NonNull TextView tvLatestPriceText, @NonNull TextView tvMillDate,
      @NonNull TextView tvMillHashrate, @NonNull TextView tvMiningOutput,
      @NonNull TextView tvPayment, @NonNull TextView tvProductPrice,
      @NonNull TextView tvReturnInterval, @NonNull TextView tvSw, @NonNull TextView tvTOutput,
      @NonNull TextView tvTotalCircul, @NonNull TextView tvTotalCirculText) {
    this.rootView = rootView;
    this.descText = descText;
    this.ijkVideo = ijkVideo;
    this.ivPlay = ivPlay;
    this.miningTitle = miningTitle;
    this.miningType = miningType;
    this.miningTypeImg = miningTypeImg;
    this.numText = numText;
    this.numUnitText = numUnitText;
    this.rlPlay = rlPlay;
    this.rlVideo = rlVideo;
    this.rv = rv;
    this.stageLayout = stageLayout;
    this.titleLayout = titleLayout;
    this.tvCalculForce = tvCalculForce;
    this.tvCalculForceDayOut = tvCalculForceDayOut;
    this.tvCalculForceTatolOut = tvCalculForceTatolOut;
    this.tvCalculForceText = tvCalculForceText;
    this.tvDayOutput = tvDayOutput;
    this.tvLatestPrice = tvLatestPrice;
    this.tvLatestPriceText = tvLatestPriceText;
    this.tvMillDate = tvMillDate;
    this.tvMillHashrate = tvMillHashrate;
    this.tvMiningOutput = tvMiningOutput;
    this.tvPayment = tvPayment;
    this.tvProductPrice = tvProductPrice;
    this.tvReturnInterval = tvReturnInterval;
    this.tvSw = tvSw;
    this.tvTOutput = tvTOutput;
    this.tvTotalCircul = tvTotalCircul;
    this.tvTotalCirculText = tvTotalCirculText;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout for ViewBinding's
   * getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the new root is not attached and gets no layout params from a
   * parent. The caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ActivityMiningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can build layout params from the
    // parent while attachment is left to the step below.
    View root = inflater.inflate(R.layout.activity_mining_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the root and collects its children whether or not the root was attached.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and builds the binding only if
   * all are present. findViewById searches rootView's whole subtree, so a child can sit at any
   * depth. Example: if a layout lacks tv_sw, every check up to tv_return_interval passes. id then
   * holds R.id.tv_sw, the lookup returns null, and the break skips the constructor. The exception
   * message ends with the resource name of tv_sw.
   */
  @NonNull
  public static ActivityMiningDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, not after, so that when a null check breaks
      // out, id still names the view that was missing.
      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ijk_video;
      IjkVideoView ijkVideo = rootView.findViewById(id);
      if (ijkVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageFilterView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.miningTitle;
      TextView miningTitle = rootView.findViewById(id);
      if (miningTitle == null) {
        break missingId;
      }

      id = R.id.miningType;
      TextView miningType = rootView.findViewById(id);
      if (miningType == null) {
        break missingId;
      }

      id = R.id.miningTypeImg;
      ImageView miningTypeImg = rootView.findViewById(id);
      if (miningTypeImg == null) {
        break missingId;
      }

      id = R.id.numText;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.numUnitText;
      TextView numUnitText = rootView.findViewById(id);
      if (numUnitText == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stageLayout;
      LinearLayout stageLayout = rootView.findViewById(id);
      if (stageLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because its children are bound separately by LayoutTitleBinding
      // below.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only once the title view exists, so this call never passes null to
      // LayoutTitleBinding.bind.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_calcul_force;
      TextView tvCalculForce = rootView.findViewById(id);
      if (tvCalculForce == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force_day_out;
      TextView tvCalculForceDayOut = rootView.findViewById(id);
      if (tvCalculForceDayOut == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force_tatol_out;
      TextView tvCalculForceTatolOut = rootView.findViewById(id);
      if (tvCalculForceTatolOut == null) {
        break missingId;
      }

      id = R.id.tv_calcul_force_text;
      TextView tvCalculForceText = rootView.findViewById(id);
      if (tvCalculForceText == null) {
        break missingId;
      }

      id = R.id.tv_day_output;
      TextView tvDayOutput = rootView.findViewById(id);
      if (tvDayOutput == null) {
        break missingId;
      }

      id = R.id.tv_latest_price;
      TextView tvLatestPrice = rootView.findViewById(id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_latest_price_text;
      TextView tvLatestPriceText = rootView.findViewById(id);
      if (tvLatestPriceText == null) {
        break missingId;
      }

      id = R.id.tv_mill_date;
      TextView tvMillDate = rootView.findViewById(id);
      if (tvMillDate == null) {
        break missingId;
      }

      id = R.id.tv_mill_hashrate;
      TextView tvMillHashrate = rootView.findViewById(id);
      if (tvMillHashrate == null) {
        break missingId;
      }

      id = R.id.tv_mining_output;
      TextView tvMiningOutput = rootView.findViewById(id);
      if (tvMiningOutput == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_return_interval;
      TextView tvReturnInterval = rootView.findViewById(id);
      if (tvReturnInterval == null) {
        break missingId;
      }

      id = R.id.tv_sw;
      TextView tvSw = rootView.findViewById(id);
      if (tvSw == null) {
        break missingId;
      }

      id = R.id.tv_t_output;
      TextView tvTOutput = rootView.findViewById(id);
      if (tvTOutput == null) {
        break missingId;
      }

      id = R.id.tv_total_circul;
      TextView tvTotalCircul = rootView.findViewById(id);
      if (tvTotalCircul == null) {
        break missingId;
      }

      id = R.id.tv_total_circul_text;
      TextView tvTotalCirculText = rootView.findViewById(id);
      if (tvTotalCirculText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast still throws ClassCastException
      // if rootView is not a LinearLayout, even though every child was found.
      return new ActivityMiningDetailsBinding((LinearLayout) rootView, descText, ijkVideo, ivPlay,
          miningTitle, miningType, miningTypeImg, numText, numUnitText, rlPlay, rlVideo, rv,
          stageLayout, binding_titleLayout, tvCalculForce, tvCalculForceDayOut,
          tvCalculForceTatolOut, tvCalculForceText, tvDayOutput, tvLatestPrice, tvLatestPriceText,
          tvMillDate, tvMillHashrate, tvMiningOutput, tvPayment, tvProductPrice, tvReturnInterval,
          tvSw, tvTOutput, tvTotalCircul, tvTotalCirculText);
    }
    // id here is the first id whose lookup failed. getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partial binding, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
