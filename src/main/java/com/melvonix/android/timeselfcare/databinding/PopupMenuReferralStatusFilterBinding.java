/*
 * Binds the referral status filter popup, whose RelativeLayout root holds four filter buttons, a
 * dismiss image button, a FrameLayout and three plain views. Two of the filter buttons are typed
 * as MaterialButton and two as Button. The three extra views are held as View, so bind checks only
 * that they exist. Every path goes through bind, which resolves all nine children in declaration
 * order and either returns a complete binding or throws for the first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class PopupMenuReferralStatusFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaterialButton, so the layout must supply a MaterialButton here; a different widget
   * fails in bind with ClassCastException. The in-progress and unsuccessful filters only need to
   * be a Button.
   */
  @NonNull
  public final MaterialButton btnFilterActivated;

  @NonNull
  public final MaterialButton btnFilterAll;

  @NonNull
  public final Button btnFilterInProgress;

  @NonNull
  public final Button btnFilterUnsuccessful;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final FrameLayout dismissButtonContainer;

  /**
   * Held as plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private PopupMenuReferralStatusFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFilterActivated, @NonNull MaterialButton btnFilterAll,
      @NonNull Button btnFilterInProgress, @NonNull Button btnFilterUnsuccessful,
      @NonNull ImageButton dismissButton, @NonNull FrameLayout dismissButtonContainer,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnFilterActivated = btnFilterActivated;
    this.btnFilterAll = btnFilterAll;
    this.btnFilterInProgress = btnFilterInProgress;
    this.btnFilterUnsuccessful = btnFilterUnsuccessful;
    this.dismissButton = dismissButton;
    this.dismissButtonContainer = dismissButtonContainer;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuReferralStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuReferralStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only lends layout params, and addView
    // below is the only attach step, which fails if parent is null.
    View root = inflater.inflate(R.layout.popup_menu_referral_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuReferralStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order, with id overwritten before each one, so on a break it
    // names the first missing view. For example, if view2 and view3 are both absent, only view2 is
    // reported.
    missingId: {
      id = R.id.btnFilterActivated;
      MaterialButton btnFilterActivated = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterActivated == null) {
        break missingId;
      }

      id = R.id.btnFilterAll;
      MaterialButton btnFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterAll == null) {
        break missingId;
      }

      id = R.id.btnFilterInProgress;
      Button btnFilterInProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterInProgress == null) {
        break missingId;
      }

      id = R.id.btnFilterUnsuccessful;
      Button btnFilterUnsuccessful = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterUnsuccessful == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Every field is non-null by this point. The root must be a RelativeLayout for the cast to
      // succeed.
      return new PopupMenuReferralStatusFilterBinding((RelativeLayout) rootView, btnFilterActivated,
          btnFilterAll, btnFilterInProgress, btnFilterUnsuccessful, dismissButton,
          dismissButtonContainer, view1, view2, view3);
    }
    // The name is resolved through rootView's resources, so the message shows the id's declared
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
