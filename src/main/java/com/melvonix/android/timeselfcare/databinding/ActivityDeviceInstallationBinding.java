/*
 * Gives typed access to the views of the activity_device_installation layout. Ten required views
 * are found by id, and two of them are wrapped in their own bindings. Both inflate overloads pass
 * the inflated root to bind. bind checks each id in a fixed order, throws NullPointerException
 * naming the first one absent, and otherwise builds an instance whose fields are all non-null. The
 * root is reachable only through getRoot, because no public field holds it.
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

public final class ActivityDeviceInstallationBinding implements ViewBinding {
  /**
   * The only reference to the root; getRoot returns it as a RelativeLayout.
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
   * A second ImageView next to ivBackButton, looked up under the ivBtnAddAp id.
   */
  @NonNull
  public final ImageView ivBtnAddAp;

  /**
   * Bindings for included layouts, built in bind from the views found under the layoutLiveChat and
   * layout_lottie_loading ids.
   */
  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private, so instances come only from bind, which calls this after all ten lookups succeed.
   */
  private ActivityDeviceInstallationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull FragmentContainerView contentContainer,
      @NonNull View divider, @NonNull FrameLayout flBackButton, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivBtnAddAp, @NonNull LayoutLiveChatBinding layoutLiveChat,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull LinearLayout llMenu,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.flBackButton = flBackButton;
    this.ivBackButton = ivBackButton;
    this.ivBtnAddAp = ivBtnAddAp;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutLottieLoading = layoutLottieLoading;
    this.llMenu = llMenu;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root carries no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityDeviceInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that inflate returns the layout root instead of parent; with
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityDeviceInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInstallationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No cast happens before the lookups, so a root that is a ViewGroup other than
      // RelativeLayout passes every lookup and fails only at the constructor call, with
      // ClassCastException.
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

      // Ids are checked in this order; for example, if ivBackButton is present and ivBtnAddAp is
      // not, the exception names ivBtnAddAp and nothing after it is searched.
      id = R.id.ivBtnAddAp;
      ImageView ivBtnAddAp = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAddAp == null) {
        break missingId;
      }

      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutLiveChatBinding.bind always gets a found view.
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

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

      // The root is cast to RelativeLayout only here, once all ten lookups have succeeded.
      return new ActivityDeviceInstallationBinding((RelativeLayout) rootView, clHeader,
          contentContainer, divider, flBackButton, ivBackButton, ivBtnAddAp, binding_layoutLiveChat,
          binding_layoutLottieLoading, llMenu, tvActivityTitle);
    }
    // Converts the failing id into its full package:type/entry resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
