/*
 * Binds the URL filter layout, exposing its cancel image, save button and URL text input under a
 * ConstraintLayout root. bind resolves the three IDs in order and builds the object only when all
 * of them exist, otherwise it throws naming the first missing one. The inflate overloads inflate
 * the layout detached and hand its root to bind.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentUrlFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an ImageView; if the layout's btnCancel is some other class, bind fails with
   * ClassCastException at the assignment from findChildViewById.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText edUrl;

  private FragmentUrlFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull Button btnSave, @NonNull TextInputEditText edUrl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edUrl = edUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the result is left
   * unattached.
   */
  @NonNull
  public static FragmentUrlFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to inflate is false so the returned view is the layout root, not parent;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentUrlFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_url_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if rootView lacks edUrl but holds the other two, both earlier lookups succeed and
   * the exception names edUrl.
   */
  @NonNull
  public static FragmentUrlFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edUrl;
      TextInputEditText edUrl = ViewBindings.findChildViewById(rootView, id);
      if (edUrl == null) {
        break missingId;
      }

      return new FragmentUrlFilterBinding((ConstraintLayout) rootView, btnCancel, btnSave, edUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
