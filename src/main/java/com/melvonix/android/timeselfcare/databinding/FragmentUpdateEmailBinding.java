/*
 * Binds the email update layout: bind finds a confirm button, a text input and a progress bar
 * beneath a FrameLayout root and returns them in a binding, or throws naming the first one
 * missing. Both inflate overloads inflate the layout without attaching it, add it to parent if
 * asked, and then call bind, so the fields are filled before any caller sees the object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText emailTextInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; reached only from bind after all three lookups have succeeded.
   */
  private FragmentUpdateEmailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextInputEditText emailTextInput,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emailTextInput = emailTextInput;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false makes inflate return the new root rather than parent, which is what bind needs;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is confirmButton, emailTextInput, progressBar, so if the last two are both
   * missing the message names emailTextInput. The root must be a FrameLayout for the final cast to
   * pass.
   */
  @NonNull
  public static FragmentUpdateEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentUpdateEmailBinding((FrameLayout) rootView, confirmButton, emailTextInput,
          progressBar);
    }
    // getResourceName turns the failed numeric ID into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
