/*
 * Exposes as typed fields the contact-number dialog layout's confirm button, close icon, primary
 * and secondary number inputs, and the wrapper layout of the primary input. An instance comes
 * either from one of the inflate overloads, which build the tree and defer to bind, or from bind
 * on a tree built elsewhere. bind checks the five ids in order and refuses to build a partial
 * binding.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of R.layout.dialog_contact_numbers that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogContactNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText etPrimaryContactNumber;

  @NonNull
  public final TextInputEditText etSecondaryContactNumber;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the primary input's wrapper is bound; this binding reaches the secondary input solely as
   * its edit text.
   */
  @NonNull
  public final TextInputLayout tilPrimaryContactNumber;

  private DialogContactNumbersBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull TextInputEditText etPrimaryContactNumber, @NonNull TextInputEditText etSecondaryContactNumber, @NonNull ImageView ivClose, @NonNull TextInputLayout tilPrimaryContactNumber) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPrimaryContactNumber = etPrimaryContactNumber;
    this.etSecondaryContactNumber = etSecondaryContactNumber;
    this.ivClose = ivClose;
    this.tilPrimaryContactNumber = tilPrimaryContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's own layout_ attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root. With true it would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.dialog_contact_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactNumbersBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return, so control reaches the throw only with
    // id set to the lookup that came back null.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etPrimaryContactNumber;
      TextInputEditText etPrimaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryContactNumber == null) {
        break missingId;
      }

      id = R.id.etSecondaryContactNumber;
      TextInputEditText etSecondaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryContactNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilPrimaryContactNumber;
      TextInputLayout tilPrimaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPrimaryContactNumber == null) {
        break missingId;
      }

      return new DialogContactNumbersBinding((LinearLayout) rootView, btnConfirm, etPrimaryContactNumber, etSecondaryContactNumber, ivClose, tilPrimaryContactNumber);
    }
    // Turns the numeric id into its readable resource name, so the message points at the layout
    // entry to restore. For example, it names the tilPrimaryContactNumber entry when that wrapper
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
