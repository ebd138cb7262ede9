/*
 * Binds the group-notice layout: an EditText and a LayoutTitleImBinding for the title. inflate
 * builds R.layout.im_activity_group_notice and passes its root to bind. bind looks up et_name,
 * then title, and throws a NullPointerException naming the first one absent, so the constructor
 * only runs with both found.
 */
package com.quadetix.xj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadetix.xj.R;

public final class ImActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Nested binding for the title child.
   */
  @NonNull
  public final LayoutTitleImBinding title;

  private ImActivityGroupNoticeBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LayoutTitleImBinding title) {
    this.rootView = rootView;
    this.etName = etName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout itself. The addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_activity_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityGroupNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound as its own nested binding before construction.
      LayoutTitleImBinding binding_title = LayoutTitleImBinding.bind(title);

      // The root passed to bind must be a LinearLayout for this cast.
      return new ImActivityGroupNoticeBinding((LinearLayout) rootView, etName, binding_title);
    }
    // Turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
