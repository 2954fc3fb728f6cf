/*
 * Holds the views of the cell_conversation_photo layout, whose root LinearLayout is exposed both
 * as the root and as cellBackground. Both inflate overloads inflate without attaching, add the
 * root to the parent only on request and then call bind. bind looks up five required children by
 * id in a fixed order and either returns a binding or throws a NullPointerException naming the
 * first id it could not find.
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
 * Immutable once built: every view reference is final and set only by the private constructor,
 * which bind alone calls.
 */
public final class CellConversationPhotoBinding implements ViewBinding {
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

  private CellConversationPhotoBinding(@NonNull LinearLayout rootView,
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
    // Returns the same object as cellBackground.
    return rootView;
  }

  @NonNull
  public static CellConversationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConversationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.cell_conversation_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConversationPhotoBinding bind(@NonNull View rootView) {
    // id tracks the view currently looked up, so a missing one can be named in the error
    int id;
    // Any break from this labeled block skips the return and falls through to the throw below,
    // with id holding the failed lookup.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // The root itself is the background view, so no lookup is needed; a root that is not a
      // LinearLayout fails here with a ClassCastException.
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

      return new CellConversationPhotoBinding((LinearLayout) rootView, bodyTextView,
          cellBackground, datetimeTextView, photoViewGroup, progressBar, statusTextView);
    }
    // getResourceName gives the id's full package:type/name form, so a missing progressBar is
    // reported by its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
