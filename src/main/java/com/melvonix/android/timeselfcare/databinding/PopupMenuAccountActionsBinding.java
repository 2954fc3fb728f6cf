/*
 * Wraps the account actions popup layout: a RelativeLayout root holding three buttons, a dismiss
 * image button and a FrameLayout. Callers either inflate it through one of the two overloads or
 * pass an existing view to bind. Both paths end in bind, which requires all five child views and
 * builds the binding from them.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class PopupMenuAccountActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button autoDebitButton;

  @NonNull
  public final Button billingInfoButton;

  @NonNull
  public final ImageButton dismissButton;

  /**
   * Looked up by its own id, separately from dismissButton, so both ids must exist in the layout.
   */
  @NonNull
  public final FrameLayout dismissButtonContainer;

  @NonNull
  public final Button invoicesButton;

  private PopupMenuAccountActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button autoDebitButton, @NonNull Button billingInfoButton,
      @NonNull ImageButton dismissButton, @NonNull FrameLayout dismissButtonContainer,
      @NonNull Button invoicesButton) {
    this.rootView = rootView;
    this.autoDebitButton = autoDebitButton;
    this.billingInfoButton = billingInfoButton;
    this.dismissButton = dismissButton;
    this.dismissButtonContainer = dismissButtonContainer;
    this.invoicesButton = invoicesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuAccountActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuAccountActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches. Attachment happens only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_account_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuAccountActionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and id is written before each search, so the exception names the
    // first of the five views that is missing.
    missingId: {
      id = R.id.autoDebitButton;
      Button autoDebitButton = ViewBindings.findChildViewById(rootView, id);
      if (autoDebitButton == null) {
        break missingId;
      }

      id = R.id.billingInfoButton;
      Button billingInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dismissButtonContainer;
      FrameLayout dismissButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (dismissButtonContainer == null) {
        break missingId;
      }

      id = R.id.invoicesButton;
      Button invoicesButton = ViewBindings.findChildViewById(rootView, id);
      if (invoicesButton == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other type makes this cast throw.
      return new PopupMenuAccountActionsBinding((RelativeLayout) rootView, autoDebitButton,
          billingInfoButton, dismissButton, dismissButtonContainer, invoicesButton);
    }
    // Resources are consulted only on this failure path, so a successful bind never touches them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
