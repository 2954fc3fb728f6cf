/*
 * Gives typed access to the views of the popup_menu_voice_lines_actions layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind. bind looks up the forward button, the dismiss
 * button and the dismiss button's container by ID. It either returns a binding holding all three
 * or throws, naming the first one not found.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class PopupMenuVoiceLinesActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activateHomeForwardButton;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final FrameLayout dismissButtonContainer;

  private PopupMenuVoiceLinesActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activateHomeForwardButton, @NonNull ImageButton dismissButton,
      @NonNull FrameLayout dismissButtonContainer) {
    this.rootView = rootView;
    this.activateHomeForwardButton = activateHomeForwardButton;
    this.dismissButton = dismissButton;
    this.dismissButtonContainer = dismissButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuVoiceLinesActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuVoiceLinesActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards. Passing true with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_menu_voice_lines_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuVoiceLinesActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.activateHomeForwardButton;
      Button activateHomeForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (activateHomeForwardButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dismissButtonContainer;
      FrameLayout dismissButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (dismissButtonContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type throws
      // ClassCastException.
      return new PopupMenuVoiceLinesActionsBinding((RelativeLayout) rootView,
          activateHomeForwardButton, dismissButton, dismissButtonContainer);
    }
    // getResourceName yields the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
