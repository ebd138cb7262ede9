/*
 * Gives typed access to the act_nickname_modify layout: an EditText, a nested LayoutTitleImBinding
 * and a TextView under a LinearLayout root. Both inflate overloads end in bind. bind fails with a
 * NullPointerException naming the first of et_invitation, layout_title and tv_submit that it
 * cannot find.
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

public final class ActNicknameModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvitation;

  /**
   * Nested binding of type LayoutTitleImBinding, made from the child with id layout_title, unlike
   * the LayoutTitleBinding that the other screens build from title_layout.
   */
  @NonNull
  public final LayoutTitleImBinding layoutTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActNicknameModifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etInvitation,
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
  public static ActNicknameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_nickname_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNicknameModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order et_invitation, layout_title, tv_submit. If layout_title is missing,
    // the break leaves id at R.id.layout_title and tv_submit is never looked up.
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

      return new ActNicknameModifyBinding((LinearLayout) rootView, etInvitation,
          binding_layoutTitle, tvSubmit);
    }
    // getResourceName gives a name like package:id/tv_submit, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
