/*
 * Collects the views of the cell_conversation_support_photo layout, with the root LinearLayout
 * serving as both getRoot() and cellBackground. The three-argument inflate inflates detached,
 * attaches the root to parent itself when asked and passes it to bind; the one-argument form uses
 * a null parent. bind resolves bodyTextView, datetimeTextView, photoViewGroup, progressBar and
 * statusTextView in that order and throws a NullPointerException naming the first one absent.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Carries only final view references, set once by the private constructor that bind calls after
 * every lookup succeeds.
 */
public final class CellConversationSupportPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final LinearLayout cellBackground;

  @NonNull
  public final TextView datetimeTextView;

  @NonNull
  public final LinearLayout photoViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  private CellConversationSupportPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextView, @NonNull LinearLayout cellBackground,
      @NonNull TextView datetimeTextView, @NonNull LinearLayout photoViewGroup,
      @NonNull ProgressBar progressBar, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.cellBackground = cellBackground;
    this.datetimeTextView = datetimeTextView;
    this.photoViewGroup = photoViewGroup;
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConversationSupportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConversationSupportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching happens just below, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.cell_conversation_support_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConversationSupportPhotoBinding bind(@NonNull View rootView) {
    // id tracks the view currently looked up, so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block to the throw, and id still holds the id that was
    // not found.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast throws ClassCastException if the root
      // is some other view type.
      LinearLayout cellBackground = (LinearLayout) rootView;

      id = R.id.datetimeTextView;
      TextView datetimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (datetimeTextView == null) {
        break missingId;
      }

      id = R.id.photoViewGroup;
      LinearLayout photoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoViewGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new CellConversationSupportPhotoBinding((LinearLayout) rootView, bodyTextView,
          cellBackground, datetimeTextView, photoViewGroup, progressBar, statusTextView);
    }
    // Resolves the numeric id to its resource name so the message names the view, for example the
    // statusTextView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
