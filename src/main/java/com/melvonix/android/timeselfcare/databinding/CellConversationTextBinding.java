/*
 * Gives typed access to the views of the cell_conversation_text layout, whose root LinearLayout
 * also appears as cellBackground. Both inflate forms inflate the layout unattached, add it to
 * parent when attachToParent is true and then call bind. bind resolves four required children in a
 * fixed order and returns a new binding, or throws a NullPointerException with the resource name
 * of the first child it cannot find.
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
 * Holds references only; every field is final and set by bind through the private constructor.
 */
public final class CellConversationTextBinding implements ViewBinding {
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

  private CellConversationTextBinding(@NonNull LinearLayout rootView,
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
  public static CellConversationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConversationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_conversation_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConversationTextBinding bind(@NonNull View rootView) {
    // id tracks the view currently looked up, so a missing one can be named in the error
    int id;
    // A break skips the return inside the block and lands on the error below, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // No lookup: the root is the background, cast to LinearLayout, which throws
      // ClassCastException for any other root type.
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

      return new CellConversationTextBinding((LinearLayout) rootView, bodyTextView, cellBackground,
          datetimeTextView, progressBar, statusTextView);
    }
    // Turns id into its resource name, so a missing datetimeTextView appears in the message by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
