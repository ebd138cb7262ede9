/*
 * Binds the views of the act_invitation_code layout into a holder of typed final fields. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * child by id, wraps the title include in LayoutTitleImBinding, and builds the holder only when
 * every lookup succeeds. Fields are set once in the private constructor, so a holder only ever
 * refers to views of the one tree it was bound from.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ActInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvitation;

  /**
   * Holds the result of LayoutTitleImBinding.bind on the layout_title view rather than the raw
   * view itself.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActInvitationCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInvitation,
      @NonNull LayoutTitleImBinding layoutTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInvitation = etInvitation;
    this.layoutTitle = layoutTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so inflate returns the
    // layout's own root for bind and the parent only supplies layout params. The addView below
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvitationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // For example, if et_invitation is found but layout_title is not, id still holds
    // R.id.layout_title at the break, so the message names that resource.
    missingId: {
      id = R.id.et_invitation;
      EditText etInvitation = rootView.findViewById(id);
      if (etInvitation == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleImBinding binding_layoutTitle = LayoutTitleImBinding.bind(layoutTitle);

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActInvitationCodeBinding((LinearLayout) rootView, etInvitation,
          binding_layoutTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
