/*
 * Gives typed access to the reset password layout. The root is a ConstraintLayout with customer id
 * and email sections, an email list, header and description texts, a button and two nested
 * layouts. Like the list binding, inflate always inflates detached and hands the root to bind,
 * which finds every child by id in a fixed order. The tooltip and the loading layout are included
 * layouts, so bind finds their root views and wraps each in its own binding, whose bind can fail
 * on its own required views. A missing view anywhere stops binding with a NullPointerException
 * naming its id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomerId;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final TextInputLayout customerIdLayout;

  @NonNull
  public final TextInputEditText customerIdTextInput;

  /**
   * Binding for the included tooltip layout rather than a view; its own fields reach the tooltip's
   * children.
   */
  @NonNull
  public final PopupTooltipBinding customerIdTooltip;

  @NonNull
  public final TextInputEditText etEmailDropdown;

  /**
   * Binding for the included layout found under id layout_lottie_loading.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final RecyclerView rvEmail;

  @NonNull
  public final TextInputLayout tilEmailDropdown;

  @NonNull
  public final MaterialTextView tvHeader;

  @NonNull
  public final MaterialTextView tvIdType;

  @NonNull
  public final MaterialTextView tvMultipleEmailDesc;

  @NonNull
  public final MaterialTextView tvNotRegisteredEmail;

  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomerId, @NonNull ConstraintLayout clEmail,
      @NonNull TextInputLayout customerIdLayout, @NonNull TextInputEditText customerIdTextInput,
      @NonNull PopupTooltipBinding customerIdTooltip, @NonNull TextInputEditText etEmailDropdown,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull Button resetPasswordButton,
      @NonNull RecyclerView rvEmail, @NonNull TextInputLayout tilEmailDropdown,
      @NonNull MaterialTextView tvHeader, @NonNull MaterialTextView tvIdType,
      @NonNull MaterialTextView tvMultipleEmailDesc,
      @NonNull MaterialTextView tvNotRegisteredEmail) {
    this.rootView = rootView;
    this.clCustomerId = clCustomerId;
    this.clEmail = clEmail;
    this.customerIdLayout = customerIdLayout;
    this.customerIdTextInput = customerIdTextInput;
    this.customerIdTooltip = customerIdTooltip;
    this.etEmailDropdown = etEmailDropdown;
    this.layoutLottieLoading = layoutLottieLoading;
    this.resetPasswordButton = resetPasswordButton;
    this.rvEmail = rvEmail;
    this.tilEmailDropdown = tilEmailDropdown;
    this.tvHeader = tvHeader;
    this.tvIdType = tvIdType;
    this.tvMultipleEmailDesc = tvMultipleEmailDesc;
    this.tvNotRegisteredEmail = tvNotRegisteredEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout root; adding to the parent afterwards
    // places it the same way, but parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, including the two included layouts, so the exception
    // below reports exactly which view was absent.
    missingId: {
      id = R.id.clCustomerId;
      ConstraintLayout clCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerId == null) {
        break missingId;
      }

      id = R.id.clEmail;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.customerIdLayout;
      TextInputLayout customerIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerIdLayout == null) {
        break missingId;
      }

      id = R.id.customerIdTextInput;
      TextInputEditText customerIdTextInput = ViewBindings.findChildViewById(rootView, id);
      if (customerIdTextInput == null) {
        break missingId;
      }

      id = R.id.customerIdTooltip;
      // Looked up as a plain View because only the included root is needed here;
      // PopupTooltipBinding.bind then resolves the tooltip's children and can throw for them
      // before any later lookup here runs.
      View customerIdTooltip = ViewBindings.findChildViewById(rootView, id);
      if (customerIdTooltip == null) {
        break missingId;
      }
      PopupTooltipBinding binding_customerIdTooltip = PopupTooltipBinding.bind(customerIdTooltip);

      id = R.id.etEmailDropdown;
      TextInputEditText etEmailDropdown = ViewBindings.findChildViewById(rootView, id);
      if (etEmailDropdown == null) {
        break missingId;
      }

      id = R.id.layout_lottie_loading;
      // Same pattern as the tooltip: the included root is found by id layout_lottie_loading and
      // wrapped by LayoutLottieLoadingBinding.bind.
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.rvEmail;
      RecyclerView rvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rvEmail == null) {
        break missingId;
      }

      id = R.id.tilEmailDropdown;
      TextInputLayout tilEmailDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailDropdown == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      MaterialTextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tvMultipleEmailDesc;
      MaterialTextView tvMultipleEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvNotRegisteredEmail;
      MaterialTextView tvNotRegisteredEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRegisteredEmail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the constructor receives the two nested
      // bindings in place of their root views.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, clCustomerId, clEmail,
          customerIdLayout, customerIdTextInput, binding_customerIdTooltip, etEmailDropdown,
          binding_layoutLottieLoading, resetPasswordButton, rvEmail, tilEmailDropdown, tvHeader,
          tvIdType, tvMultipleEmailDesc, tvNotRegisteredEmail);
    }
    // Reached only through a break, with id holding the resource id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
