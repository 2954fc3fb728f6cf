/*
 * Provides the views of the performance actions popup: a RelativeLayout root with two action
 * buttons, a dismiss image button and a FrameLayout. inflate builds the tree, optionally adds it
 * to a parent, and hands it to bind. bind finds the four required children or throws.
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

public final class PopupMenuPerformanceActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeSSIDButton;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final FrameLayout dismissButtonContainer;

  @NonNull
  public final Button runDiagnostics;

  private PopupMenuPerformanceActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changeSSIDButton, @NonNull ImageButton dismissButton,
      @NonNull FrameLayout dismissButtonContainer, @NonNull Button runDiagnostics) {
    this.rootView = rootView;
    this.changeSSIDButton = changeSSIDButton;
    this.dismissButton = dismissButton;
    this.dismissButtonContainer = dismissButtonContainer;
    this.runDiagnostics = runDiagnostics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuPerformanceActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuPerformanceActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only. attachToParent true with a null parent
    // reaches addView and throws.
    View root = inflater.inflate(R.layout.popup_menu_performance_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuPerformanceActionsBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup. Because id is set before each search, it then
    // identifies that view. The order checked is changeSSIDButton, dismissButton,
    // dismissButtonContainer, runDiagnostics.
    missingId: {
      id = R.id.changeSSIDButton;
      Button changeSSIDButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSSIDButton == null) {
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

      id = R.id.runDiagnostics;
      Button runDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (runDiagnostics == null) {
        break missingId;
      }

      // Reached only with all four children non-null. The cast requires the inflated root to be a
      // RelativeLayout.
      return new PopupMenuPerformanceActionsBinding((RelativeLayout) rootView, changeSSIDButton,
          dismissButton, dismissButtonContainer, runDiagnostics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, never as a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
