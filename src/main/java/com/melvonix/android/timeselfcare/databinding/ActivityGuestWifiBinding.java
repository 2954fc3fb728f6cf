/*
 * Gives typed access to the views of the activity_guest_wifi layout, so callers need no id lookups
 * of their own. Both inflate overloads create the layout and hand its root to bind. bind looks up
 * eleven child ids in a fixed order and wraps the two included layouts in their own binding
 * classes. It then passes everything to the private constructor. The fields are final and set
 * once, and getRoot returns the RelativeLayout that must be the layout's top view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ActivityGuestWifiBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Holds the binding of an included layout rather than a raw view, so views inside the include
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBtnEdit;

  @NonNull
  public final TextView tvBtnSave;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * assigned exactly once from a found view.
   */
  private ActivityGuestWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FragmentContainerView contentContainer,
      @NonNull View divider, @NonNull FrameLayout flBackButton, @NonNull ImageView ivBackButton,
      @NonNull LayoutLiveChatBinding layoutLiveChat,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull LinearLayout llMenu,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvBtnEdit, @NonNull TextView tvBtnSave) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.flBackButton = flBackButton;
    this.ivBackButton = ivBackButton;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutLottieLoading = layoutLottieLoading;
    this.llMenu = llMenu;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBtnEdit = tvBtnEdit;
    this.tvBtnSave = tvBtnSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root carries no container layout params until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so layout params can be built from
    // it without adding the view; adding happens below only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestWifiBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // Each step stores its id before searching, so at a break id holds the first id not found. For
    // example, if clHeader and contentContainer exist but divider does not, the exception names
    // the divider id and the eight later lookups never run.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flBackButton;
      FrameLayout flBackButton = ViewBindings.findChildViewById(rootView, id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      // The include's top view is found as a plain View and handed to its nested binding, whose
      // own checks run here before the remaining lookups.
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

      // The lookup uses the underscored resource id while the field is camel-cased; changes in the
      // layout must keep this id, not the field name, in step.
      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnEdit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.tvBtnSave;
      TextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ActivityGuestWifiBinding((RelativeLayout) rootView, clHeader, contentContainer,
          divider, flBackButton, ivBackButton, binding_layoutLiveChat, binding_layoutLottieLoading,
          llMenu, tvActivityTitle, tvBtnEdit, tvBtnSave);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
