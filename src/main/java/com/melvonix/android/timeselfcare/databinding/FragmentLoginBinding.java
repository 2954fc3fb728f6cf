/*
 * Binds twelve views of the fragment_login layout, plus its LinearLayout root, into one object.
 * bind walks the ids in field order. For the two tooltip entries it finds the included view and
 * hands it to PopupTooltipBinding.bind, so those fields are nested bindings rather than plain
 * views. A failed lookup in this class ends the walk and raises an exception naming the missing
 * id; inflate reaches the same code after inflating fragment_login.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of R.layout.fragment_login that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildNumberTextView;

  @NonNull
  public final Button faqButton;

  @NonNull
  public final Button forgotPasswordButton;

  /**
   * A nested binding for an included layout, not a view; the included layout's own views are
   * reached through this object.
   */
  @NonNull
  public final PopupTooltipBinding layoutTooltipPassword;

  @NonNull
  public final PopupTooltipBinding layoutTooltipUsername;

  @NonNull
  public final Button loginButton;

  /**
   * The TextInputLayout wrappers and the TextInputEditText fields inside them are each looked up
   * from the root independently, so passwordLayout and passwordTextInput are separate references.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordTextInput;

  /**
   * Typed as MaterialButton, unlike the other buttons here, so callers get the Material button API
   * on it without a cast.
   */
  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final Button supportButton;

  @NonNull
  public final TextInputEditText usernameTextInput;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView buildNumberTextView, @NonNull Button faqButton, @NonNull Button forgotPasswordButton, @NonNull PopupTooltipBinding layoutTooltipPassword, @NonNull PopupTooltipBinding layoutTooltipUsername, @NonNull Button loginButton, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordTextInput, @NonNull MaterialButton registerButton, @NonNull Button supportButton, @NonNull TextInputEditText usernameTextInput, @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.buildNumberTextView = buildNumberTextView;
    this.faqButton = faqButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.layoutTooltipPassword = layoutTooltipPassword;
    this.layoutTooltipUsername = layoutTooltipUsername;
    this.loginButton = loginButton;
    this.passwordLayout = passwordLayout;
    this.passwordTextInput = passwordTextInput;
    this.registerButton = registerButton;
    this.supportButton = supportButton;
    this.usernameTextInput = usernameTextInput;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is fragment_login's root, not parent.
    // Attaching, when requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      id = R.id.faqButton;
      Button faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      // Looked up as a plain View, then wrapped by PopupTooltipBinding.bind on the next step. A
      // null here skips that bind and reports layoutTooltipPassword as missing.
      id = R.id.layoutTooltipPassword;
      View layoutTooltipPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipPassword == null) {
        break missingId;
      }
      // This call performs its own lookups inside the included view and may throw its own
      // exception. That exception propagates out of this method unchanged and names an id from the
      // included layout rather than from fragment_login.
      PopupTooltipBinding binding_layoutTooltipPassword = PopupTooltipBinding.bind(layoutTooltipPassword);

      id = R.id.layoutTooltipUsername;
      View layoutTooltipUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipUsername == null) {
        break missingId;
      }
      // Same pattern as the password tooltip; the two included layouts get separate
      // PopupTooltipBinding instances even though they share one binding class.
      PopupTooltipBinding binding_layoutTooltipUsername = PopupTooltipBinding.bind(layoutTooltipUsername);

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextInputEditText passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.supportButton;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.usernameTextInput;
      TextInputEditText usernameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInput == null) {
        break missingId;
      }

      id = R.id.usernameTextInputLayout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups, including both nested binds, have completed; the
      // root is cast to LinearLayout here.
      return new FragmentLoginBinding((LinearLayout) rootView, buildNumberTextView, faqButton, forgotPasswordButton, binding_layoutTooltipPassword, binding_layoutTooltipUsername, loginButton, passwordLayout, passwordTextInput, registerButton, supportButton, usernameTextInput, usernameTextInputLayout);
    }
    // id still holds the last id assigned before the break, so the name resolved here is the first
    // of the twelve lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
