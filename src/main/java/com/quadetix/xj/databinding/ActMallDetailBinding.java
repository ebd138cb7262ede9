/*
 * Gives typed access to the act_mall_detail layout under a RelativeLayout root: a nested title
 * binding, a WebView, five TextViews and an XBanner. Both inflate overloads end in bind, which
 * binds title_layout first and then looks up the rest in order. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;
import com.stx.xhb.androidx.XBanner;

/**
 * 商城详情
 */
public final class ActMallDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Typed as WebView, so the view with id tv_desc must be a WebView or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebView tvDesc;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceInvalid;

  /**
   * Banner view from the XBanner library, found by id xbanner.
   */
  @NonNull
  public final XBanner xbanner;

  private ActMallDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding titleLayout, @NonNull WebView tvDesc,
      @NonNull TextView tvExchange, @NonNull TextView tvIndex, @NonNull TextView tvIntegral,
      @NonNull TextView tvName, @NonNull TextView tvPriceInvalid, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvIndex = tvIndex;
    this.tvIntegral = tvIntegral;
    this.tvName = tvName;
    this.tvPriceInvalid = tvPriceInvalid;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, if any, only supplies layout
    // parameters. addView below runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind runs before any other lookup. If it throws, tv_desc and the later
      // ids are never checked, and the caller sees its error rather than this method's.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_desc;
      WebView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_invalid;
      TextView tvPriceInvalid = rootView.findViewById(id);
      if (tvPriceInvalid == null) {
        break missingId;
      }

      // This is the last lookup. If only xbanner is absent, id is R.id.xbanner at the break and
      // the message names it.
      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      return new ActMallDetailBinding((RelativeLayout) rootView, binding_titleLayout, tvDesc,
          tvExchange, tvIndex, tvIntegral, tvName, tvPriceInvalid, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
