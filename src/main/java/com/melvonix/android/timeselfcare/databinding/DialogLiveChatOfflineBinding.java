/*
 * Binds the dialog_live_chat_offline layout, rooted in a LinearLayout, to its single required text
 * view. Both inflate overloads inflate that layout and end in bind, which confirms the text view
 * exists before the private constructor runs, so the public field is never null.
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

public final class DialogLiveChatOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvOfflineContent;

  private DialogLiveChatOfflineBinding(@NonNull LinearLayout rootView,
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
  public static DialogLiveChatOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_chat_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatOfflineBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      // Shares this id with DialogLinkContentBinding; the lookup only searches under this root, so
      // the layouts stay independent.
      id = R.id.tvOfflineContent;
      MaterialTextView tvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogLiveChatOfflineBinding((LinearLayout) rootView, tvOfflineContent);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
