/*
 * Binds the views of the cell_conversation_support_text layout, a text variant with no photo
 * container; its root LinearLayout is returned by getRoot() and also held as cellBackground.
 * inflate inflates without attaching, adds the root to parent only if asked, then hands it to
 * bind. bind checks bodyTextView, datetimeTextView, progressBar and statusTextView in that order
 * and throws a NullPointerException naming the first missing one.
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
 * Final fields only, filled once by the private constructor.
 */
public final class CellConversationSupportTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final LinearLayout cellBackground;

  @NonNull
  public final TextView datetimeTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  private CellConversationSupportTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextView, @NonNull LinearLayout cellBackground,
      @NonNull TextView datetimeTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.cellBackground = cellBackground;
    this.datetimeTextView = datetimeTextView;
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConversationSupportTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConversationSupportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent still lets the parent supply layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.cell_conversation_support_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConversationSupportTextBinding bind(@NonNull View rootView) {
    // id tracks the view currently looked up, so a missing one can be named in the error
    int id;
    // Reaching the end of this block means a lookup failed; the success path returns from inside
    // it.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // The root is reused as the background view, so it must be a LinearLayout or the cast
      // throws.
      LinearLayout cellBackground = (LinearLayout) rootView;

      id = R.id.datetimeTextView;
      TextView datetimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (datetimeTextView == null) {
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

      return new CellConversationSupportTextBinding((LinearLayout) rootView, bodyTextView,
          cellBackground, datetimeTextView, progressBar, statusTextView);
    }
    // The message carries the resource name of id, the last lookup attempted, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
