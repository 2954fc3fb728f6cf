/*
 * Wraps item_email_radiobutton, resolving one MaterialRadioButton by id and exposing the
 * ConstraintLayout root twice: privately through getRoot() and publicly as rootView. bind performs
 * the only lookup and throws a NullPointerException naming rbEmail when it is absent.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemEmailRadiobuttonBinding implements ViewBinding {
  /**
   * Backs getRoot(); the public rootView field holds the same object, because bind passes the cast
   * root into both slots.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialRadioButton rbEmail;

  @NonNull
  public final ConstraintLayout rootView;

  private ItemEmailRadiobuttonBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialRadioButton rbEmail, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.rbEmail = rbEmail;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmailRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so root is the layout itself, not parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_email_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailRadiobuttonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.rbEmail;
      MaterialRadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      // The root is cast into the same ConstraintLayout twice, once per constructor slot; a root
      // of another type throws ClassCastException here, before the holder exists.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemEmailRadiobuttonBinding((ConstraintLayout) rootView, rbEmail, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
