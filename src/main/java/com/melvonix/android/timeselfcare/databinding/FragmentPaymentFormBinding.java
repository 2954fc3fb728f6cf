/*
 * Holds typed references to the payment form's views: account and amount texts, a payment entry
 * field with its input layout, a terms checkbox with its text, and a payment button, all under a
 * ScrollView root. Either inflate overload inflates the layout and passes its root to bind, or a
 * caller can call bind directly on a root it already has. bind resolves every field before the
 * private constructor runs, so a returned instance never holds a null view. A layout that lacks
 * any of these IDs makes bind throw instead of returning.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view reference is final and set once in the private constructor, so bind is the only way
 * to get an instance and the references never change afterwards.
 */
public final class FragmentPaymentFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is stored with the narrower ScrollView
   * type so getRoot needs no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView amountDueTextView;

  @NonNull
  public final TextInputEditText etPayment;

  @NonNull
  public final Button makePaymentButton;

  @NonNull
  public final MaterialCheckBox termsAndConditionsCheckBox;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final TextInputLayout tilPayment;

  /**
   * Only bind calls this, and only with views it has already checked for null; several parameters
   * are TextViews, so swapping two of them would still compile but would point fields at the wrong
   * views.
   */
  private FragmentPaymentFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountNumberTextView, @NonNull TextView amountDueTextView,
      @NonNull TextInputEditText etPayment, @NonNull Button makePaymentButton,
      @NonNull MaterialCheckBox termsAndConditionsCheckBox,
      @NonNull TextView termsAndConditionsTextView, @NonNull TextInputLayout tilPayment) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.amountDueTextView = amountDueTextView;
    this.etPayment = etPayment;
    this.makePaymentButton = makePaymentButton;
    this.termsAndConditionsCheckBox = termsAndConditionsCheckBox;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.tilPayment = tilPayment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and is left for the caller to add.
   */
  @NonNull
  public static FragmentPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because inflating with
    // true would return parent instead of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_payment_form, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // @Nullable on parent only holds when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFormBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump to the error path below while id still holds
    // the ID being searched for. Falling through to the return means all seven views were found.
    missingId: {
      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.amountDueTextView;
      TextView amountDueTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountDueTextView == null) {
        break missingId;
      }

      id = R.id.etPayment;
      TextInputEditText etPayment = ViewBindings.findChildViewById(rootView, id);
      if (etPayment == null) {
        break missingId;
      }

      id = R.id.makePaymentButton;
      Button makePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCheckBox;
      MaterialCheckBox termsAndConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.tilPayment;
      TextInputLayout tilPayment = ViewBindings.findChildViewById(rootView, id);
      if (tilPayment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // ClassCastException, and only after every child lookup has succeeded.
      return new FragmentPaymentFormBinding((ScrollView) rootView, accountNumberTextView,
          amountDueTextView, etPayment, makePaymentButton, termsAndConditionsCheckBox,
          termsAndConditionsTextView, tilPayment);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing payment field
    // is reported as a name ending in id/etPayment rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
