/*
 * Binds the xscrollview_footer layout, a LinearLayout root containing a RelativeLayout, a hint
 * TextView and a ProgressBar, to final fields. Both inflate overloads inflate the layout and hand
 * its root to bind, which resolves the three children by id in order and either returns a binding
 * whose fields are all non-null or throws at the first absent one.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class XscrollviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout xscrollviewFooterContent;

  @NonNull
  public final TextView xscrollviewFooterHintTextview;

  @NonNull
  public final ProgressBar xscrollviewFooterProgressbar;

  private XscrollviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout xscrollviewFooterContent,
      @NonNull TextView xscrollviewFooterHintTextview,
      @NonNull ProgressBar xscrollviewFooterProgressbar) {
    this.rootView = rootView;
    this.xscrollviewFooterContent = xscrollviewFooterContent;
    this.xscrollviewFooterHintTextview = xscrollviewFooterHintTextview;
    this.xscrollviewFooterProgressbar = xscrollviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XscrollviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XscrollviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets this layout's root, as an attaching
    // inflate would return the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xscrollview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XscrollviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the last id looked up, so if the content and hint views exist but
    // the progress bar does not, the message names xscrollview_footer_progressbar.
    missingId: {
      id = R.id.xscrollview_footer_content;
      RelativeLayout xscrollviewFooterContent = (RelativeLayout) rootView.findViewById(id);
      if (xscrollviewFooterContent == null) {
        break missingId;
      }

      id = R.id.xscrollview_footer_hint_textview;
      TextView xscrollviewFooterHintTextview = (TextView) rootView.findViewById(id);
      if (xscrollviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.xscrollview_footer_progressbar;
      ProgressBar xscrollviewFooterProgressbar = (ProgressBar) rootView.findViewById(id);
      if (xscrollviewFooterProgressbar == null) {
        break missingId;
      }

      return new XscrollviewFooterBinding((LinearLayout) rootView, xscrollviewFooterContent,
          xscrollviewFooterHintTextview, xscrollviewFooterProgressbar);
    }
    // The failing id is turned into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
