/*
 * Holds typed references to the views of the credit card form layout, whose root is a ScrollView.
 * Either inflate overload inflates R.layout.fragment_credit_card_form and passes the root to bind.
 * bind can also be called directly on a view that has already been inflated. bind looks up
 * seventeen child ids in a fixed order and builds an instance only when every one is found;
 * otherwise it throws, naming the first id that was not found. All fields are final and are set
 * once in the private constructor, so the references never change for the life of an instance.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreditCardFormBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ScrollView because bind casts the root
   * view to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView amountDueTextView;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberTextInputLayout;

  @NonNull
  public final TextInputEditText expiryDateEditText;

  @NonNull
  public final TextInputLayout expiryDateTextInputLayout;

  @NonNull
  public final TextInputEditText nameOnCardEditText;

  @NonNull
  public final TextInputLayout nameOnCardTextInputLayout;

  /**
   * Declared as a TextView rather than a Button, so through this field only TextView members are
   * available without a cast.
   */
  @NonNull
  public final TextView removeCardButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final TextInputEditText securityCodeEditText;

  @NonNull
  public final TextInputLayout securityCodeTextInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox termsAndConditions1CheckBox;

  @NonNull
  public final TextView termsAndConditions1TextView;

  @NonNull
  public final CheckBox termsAndConditions2CheckBox;

  @NonNull
  public final TextView termsAndConditions2TextView;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; each
   * reference is stored exactly as given.
   */
  private FragmentCreditCardFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountNumberTextView, @NonNull TextView amountDueTextView,
      @NonNull TextInputEditText cardNumberEditText,
      @NonNull TextInputLayout cardNumberTextInputLayout,
      @NonNull TextInputEditText expiryDateEditText,
      @NonNull TextInputLayout expiryDateTextInputLayout,
      @NonNull TextInputEditText nameOnCardEditText,
      @NonNull TextInputLayout nameOnCardTextInputLayout, @NonNull TextView removeCardButton,
      @NonNull ImageButton scanButton, @NonNull TextInputEditText securityCodeEditText,
      @NonNull TextInputLayout securityCodeTextInputLayout, @NonNull Button submitButton,
      @NonNull CheckBox termsAndConditions1CheckBox,
      @NonNull TextView termsAndConditions1TextView,
      @NonNull CheckBox termsAndConditions2CheckBox,
      @NonNull TextView termsAndConditions2TextView) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.amountDueTextView = amountDueTextView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.expiryDateEditText = expiryDateEditText;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.nameOnCardEditText = nameOnCardEditText;
    this.nameOnCardTextInputLayout = nameOnCardTextInputLayout;
    this.removeCardButton = removeCardButton;
    this.scanButton = scanButton;
    this.securityCodeEditText = securityCodeEditText;
    this.securityCodeTextInputLayout = securityCodeTextInputLayout;
    this.submitButton = submitButton;
    this.termsAndConditions1CheckBox = termsAndConditions1CheckBox;
    this.termsAndConditions1TextView = termsAndConditions1TextView;
    this.termsAndConditions2CheckBox = termsAndConditions2CheckBox;
    this.termsAndConditions2TextView = termsAndConditions2TextView;
  }

  /**
   * Returns the same view that was handed to bind, already narrowed to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root gets no layout params from a
   * parent and is not added anywhere.
   */
  @NonNull
  public static FragmentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving it detached; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.fragment_credit_card_form, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView call, so if a lookup fails the root has already been attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing view's id;
      // for example, if scanButton is absent, id equals R.id.scanButton and the seven later
      // lookups never run.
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

      id = R.id.cardNumberEditText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberTextInputLayout;
      TextInputLayout cardNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.expiryDateEditText;
      TextInputEditText expiryDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateEditText == null) {
        break missingId;
      }

      id = R.id.expiryDateTextInputLayout;
      TextInputLayout expiryDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameOnCardEditText;
      TextInputEditText nameOnCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardEditText == null) {
        break missingId;
      }

      id = R.id.nameOnCardTextInputLayout;
      TextInputLayout nameOnCardTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardTextInputLayout == null) {
        break missingId;
      }

      id = R.id.removeCardButton;
      TextView removeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCardButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.securityCodeEditText;
      TextInputEditText securityCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeEditText == null) {
        break missingId;
      }

      id = R.id.securityCodeTextInputLayout;
      TextInputLayout securityCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditions1CheckBox;
      CheckBox termsAndConditions1CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions1CheckBox == null) {
        break missingId;
      }

      id = R.id.termsAndConditions1TextView;
      TextView termsAndConditions1TextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions1TextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditions2CheckBox;
      CheckBox termsAndConditions2CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions2CheckBox == null) {
        break missingId;
      }

      id = R.id.termsAndConditions2TextView;
      TextView termsAndConditions2TextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions2TextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView; any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentCreditCardFormBinding((ScrollView) rootView, accountNumberTextView,
          amountDueTextView, cardNumberEditText, cardNumberTextInputLayout, expiryDateEditText,
          expiryDateTextInputLayout, nameOnCardEditText, nameOnCardTextInputLayout,
          removeCardButton, scanButton, securityCodeEditText, securityCodeTextInputLayout,
          submitButton, termsAndConditions1CheckBox, termsAndConditions1TextView,
          termsAndConditions2CheckBox, termsAndConditions2TextView);
    }
    // getResourceName turns the int id into the "package:id/entry" form, so the message names the
    // view by its resource name and not by its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
