/*
 * Gives typed access to the views of the ticket form layout. inflate loads
 * R.layout.fragment_ticket_form and passes the new root to bind. bind looks up each required child
 * by id and builds the object through the private constructor. It stops at the first child it
 * cannot find and throws, so a returned binding has every field non-null. Callers reach the views
 * through the public final fields and use getRoot as the view to display.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTicketFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, not one of the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final TextView attachmentsTitleTextView;

  @NonNull
  public final TextInputEditText categoryEditText;

  @NonNull
  public final TextInputLayout categoryTextInputLayout;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final FrameLayout flCategoryEditBlocker;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final TextInputEditText subjectEditText;

  @NonNull
  public final TextInputLayout subjectTextInputLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * arguments as given without checking them.
   */
  private FragmentTicketFormBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull TextView attachmentsTitleTextView,
      @NonNull TextInputEditText categoryEditText,
      @NonNull TextInputLayout categoryTextInputLayout, @NonNull ConstraintLayout clCategory,
      @NonNull NestedScrollView contentScrollView,
      @NonNull TextInputEditText descriptionEditText,
      @NonNull TextInputLayout descriptionTextInputLayout,
      @NonNull FrameLayout flCategoryEditBlocker, @NonNull FrameLayout pickerContainer,
      @NonNull TextInputEditText subjectEditText, @NonNull TextInputLayout subjectTextInputLayout,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsTitleTextView = attachmentsTitleTextView;
    this.categoryEditText = categoryEditText;
    this.categoryTextInputLayout = categoryTextInputLayout;
    this.clCategory = clCategory;
    this.contentScrollView = contentScrollView;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.flCategoryEditBlocker = flCategoryEditBlocker;
    this.pickerContainer = pickerContainer;
    this.subjectEditText = subjectEditText;
    this.subjectTextInputLayout = subjectTextInputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentTicketFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so a non-null parent only supplies layout params.
   * Attaching is done afterwards by addView, so bind receives the inflated root rather than the
   * parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTicketFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id before searching, then breaks out on null. The checks run in this fixed
    // order, so when several views are missing only the first one in the sequence is reported. For
    // example, if both clCategory and submitButton are absent, the exception names clCategory.
    missingId: {
      id = R.id.attachmentsRecyclerView;
      // The result is cast to the declared local type. A view of a different type under this id
      // fails with ClassCastException here, not with the missing-view message.
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachmentsTitleTextView;
      TextView attachmentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTitleTextView == null) {
        break missingId;
      }

      id = R.id.categoryEditText;
      TextInputEditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.categoryTextInputLayout;
      TextInputLayout categoryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.clCategory;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionTextInputLayout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.flCategoryEditBlocker;
      FrameLayout flCategoryEditBlocker = ViewBindings.findChildViewById(rootView, id);
      if (flCategoryEditBlocker == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.subjectEditText;
      TextInputEditText subjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.subjectTextInputLayout;
      TextInputLayout subjectTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextInputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentTicketFormBinding((FrameLayout) rootView, attachmentsRecyclerView,
          attachmentsTitleTextView, categoryEditText, categoryTextInputLayout, clCategory,
          contentScrollView, descriptionEditText, descriptionTextInputLayout, flCategoryEditBlocker,
          pickerContainer, subjectEditText, subjectTextInputLayout, submitButton);
    }
    // Turns the failing numeric id into its resource name, so the message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
