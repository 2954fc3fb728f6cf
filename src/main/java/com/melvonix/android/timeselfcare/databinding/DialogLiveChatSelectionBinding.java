/*
 * Binds the dialog_live_chat_selection layout, rooted in a FrameLayout, to three required text
 * views. Both inflate overloads inflate that layout and pass the root to bind, which can also wrap
 * a view inflated elsewhere. bind looks up tvConversation, tvFaq and tvTitle in that order and
 * builds the binding only when all three exist, so none of the public fields is ever null.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class DialogLiveChatSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only way in is bind, after all three views were found.
   */
  private DialogLiveChatSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvConversation, @NonNull TextView tvFaq, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConversation = tvConversation;
    this.tvFaq = tvFaq;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_chat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Because the lookups run in order, a layout lacking both tvConversation and tvTitle reports
    // tvConversation.
    missingId: {
      id = R.id.tvConversation;
      TextView tvConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogLiveChatSelectionBinding((FrameLayout) rootView, tvConversation, tvFaq, tvTitle);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
