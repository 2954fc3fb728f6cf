/*
 * Binds the maintenance-password dialog layout's OK button, password field and close icon to
 * fields. The inflate overloads create the tree and pass it to bind. bind finds the three views by
 * id in that order and throws with the missing id's name if any lookup comes back null, so a
 * returned binding has every field set.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the views of R.layout.dialog_maintenance_password that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogMaintenancePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so the layout's element with this id must be that type or a
   * subclass. Otherwise the assignment from the generic lookup throws a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final ImageView ivClose;

  private DialogMaintenancePasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk, @NonNull TextInputEditText edPassword, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edPassword = edPassword;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenancePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenancePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent serves only to compute the root's layout parameters; the explicit addView
    // after it performs any attach.
    View root = inflater.inflate(R.layout.dialog_maintenance_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenancePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and getRoot returns this same object.
      return new DialogMaintenancePasswordBinding((LinearLayout) rootView, btnOk, edPassword, ivClose);
    }
    // Reached only through a break, with id equal to the first of btnOk, edPassword and ivClose
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
