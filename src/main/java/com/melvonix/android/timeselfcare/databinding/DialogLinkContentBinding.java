/*
 * Binds the dialog_link_content layout, rooted in a LinearLayout, to its one required text view.
 * Both inflate overloads inflate the layout and pass the root to bind, which confirms the text
 * view exists before the private constructor stores it.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogLinkContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvOfflineContent;

  private DialogLinkContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvOfflineContent) {
    this.rootView = rootView;
    this.tvOfflineContent = tvOfflineContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_link_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkContentBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      // The same id is looked up by DialogLiveChatOfflineBinding; the search is limited to this
      // root, so the two layouts do not interfere.
      id = R.id.tvOfflineContent;
      MaterialTextView tvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogLinkContentBinding((LinearLayout) rootView, tvOfflineContent);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
