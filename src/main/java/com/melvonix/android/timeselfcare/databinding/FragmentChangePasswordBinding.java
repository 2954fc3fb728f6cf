/*
 * Binds a ConstraintLayout-rooted form made of three TextInputLayout and TextInputEditText pairs,
 * four MaterialCheckBoxes, a ProgressBar and a Button, each exposed as a final non-null field.
 * inflate builds the tree from fragment_change_password and passes it to bind. bind resolves all
 * twelve ids in alphabetical field order and either constructs the binding or throws
 * NullPointerException naming the first id not found. The class reads no input and makes no checks
 * on the entered text; it only gives typed access to the views. Ticking the checkboxes or toggling
 * the progress bar falls to whoever holds the binding.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The root type is ConstraintLayout. getRoot returns it as that type, and bind casts the given
   * view to it, so bind throws ClassCastException for any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input is a pair: the TextInputLayout is the outer Material container and the
   * TextInputEditText is the field inside it. Both are looked up separately by id, so both ids
   * must exist.
   */
  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordTextInput;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText currentPasswordTextInput;

  /**
   * The four checkboxes are plain views to this class; their checked state is never set or read
   * here.
   */
  @NonNull
  public final MaterialCheckBox mcbAtleastOneNumber;

  @NonNull
  public final MaterialCheckBox mcbEightOrMore;

  @NonNull
  public final MaterialCheckBox mcbPasswordMatch;

  @NonNull
  public final MaterialCheckBox mcbUpperAndLowerCase;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordTextInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  /**
   * Takes the root and twelve views in the same order bind finds them. Being private, it is
   * reached only through bind, so no instance is built with a view left unset.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextInputEditText confirmPasswordTextInput,
      @NonNull TextInputLayout currentPasswordLayout,
      @NonNull TextInputEditText currentPasswordTextInput,
      @NonNull MaterialCheckBox mcbAtleastOneNumber, @NonNull MaterialCheckBox mcbEightOrMore,
      @NonNull MaterialCheckBox mcbPasswordMatch, @NonNull MaterialCheckBox mcbUpperAndLowerCase,
      @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextInputEditText newPasswordTextInput, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordTextInput = confirmPasswordTextInput;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordTextInput = currentPasswordTextInput;
    this.mcbAtleastOneNumber = mcbAtleastOneNumber;
    this.mcbEightOrMore = mcbEightOrMore;
    this.mcbPasswordMatch = mcbPasswordMatch;
    this.mcbUpperAndLowerCase = mcbUpperAndLowerCase;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordTextInput = newPasswordTextInput;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All twelve lookups share one labelled block, and any null breaks straight to the throw and
    // skips the later lookups. Example: if only progressBar is missing, ten lookups succeed, the
    // eleventh breaks, saveButton is never searched for, and the message names progressBar.
    missingId: {
      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextInput;
      TextInputEditText confirmPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordTextInput;
      TextInputEditText currentPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.mcbAtleastOneNumber;
      MaterialCheckBox mcbAtleastOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mcbAtleastOneNumber == null) {
        break missingId;
      }

      id = R.id.mcbEightOrMore;
      MaterialCheckBox mcbEightOrMore = ViewBindings.findChildViewById(rootView, id);
      if (mcbEightOrMore == null) {
        break missingId;
      }

      id = R.id.mcbPasswordMatch;
      MaterialCheckBox mcbPasswordMatch = ViewBindings.findChildViewById(rootView, id);
      if (mcbPasswordMatch == null) {
        break missingId;
      }

      id = R.id.mcbUpperAndLowerCase;
      MaterialCheckBox mcbUpperAndLowerCase = ViewBindings.findChildViewById(rootView, id);
      if (mcbUpperAndLowerCase == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInput;
      TextInputEditText newPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so every field of the new binding is
      // non-null.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, confirmPasswordLayout,
          confirmPasswordTextInput, currentPasswordLayout, currentPasswordTextInput,
          mcbAtleastOneNumber, mcbEightOrMore, mcbPasswordMatch, mcbUpperAndLowerCase,
          newPasswordLayout, newPasswordTextInput, progressBar, saveButton);
    }
    // id still holds the last value assigned before the break, which is exactly the one that
    // failed. getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
