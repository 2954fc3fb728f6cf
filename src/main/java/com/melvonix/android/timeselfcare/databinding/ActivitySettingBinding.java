/*
 * Binds the activity_setting layout to typed fields. These cover a RelativeLayout root, a header
 * ConstraintLayout, back-button views, a title, a divider, a FragmentContainerView for content,
 * and live-chat and loading layouts that each have their own binding. inflate produces the tree
 * and passes it to bind. bind checks eight IDs in order and builds the binding only when all of
 * them are found.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as FragmentContainerView here, while the other bindings in this package type
   * contentContainer as FrameLayout.
   */
  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * Typed as plain View, so any view class under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final ImageView ivBackButton;

  /**
   * Both layoutLiveChat and layoutLottieLoading are stored as bindings, each built by that binding
   * class's own bind over the found view.
   */
  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private; bind is the only caller, and it passes every argument in declaration order.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ConstraintLayout clHeader,
      @NonNull FragmentContainerView contentContainer, @NonNull View divider,
      @NonNull FrameLayout flBackButton, @NonNull ImageView ivBackButton,
      @NonNull LayoutLiveChatBinding layoutLiveChat,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.clHeader = clHeader;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.flBackButton = flBackButton;
    this.ivBackButton = ivBackButton;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutLottieLoading = layoutLottieLoading;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // The root doubles as activityMain; the cast throws ClassCastException before any lookup if
      // the root is not a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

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

      // An exception thrown by LayoutLiveChatBinding.bind, or by LayoutLottieLoadingBinding.bind
      // below, leaves this method directly and does not carry the missing-view message built at
      // the end.
      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

      // The XML ID here is the underscored layout_lottie_loading, which the field name does not
      // follow.
      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, activityMain, clHeader,
          contentContainer, divider, flBackButton, ivBackButton, binding_layoutLiveChat,
          binding_layoutLottieLoading, tvActivityTitle);
    }
    // id still names the lookup that returned null; e.g. if divider and tvActivityTitle are both
    // missing, divider is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
