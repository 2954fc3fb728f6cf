/*
 * Gives typed, direct references to the views of the activity_controlhub_video_list layout, so
 * callers do not have to look each one up by id. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds every required view and wraps the two included layouts in
 * their own binding objects before building the instance. If any required view is absent, bind
 * throws instead of returning a partly filled binding, so every public field of a built instance
 * is non-null.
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

public final class ActivityControlhubVideoListBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object that activityMain holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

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
   * Holds binding objects rather than raw views; bind builds them from the views found under the
   * layoutLiveChat and layout_lottie_loading ids.
   */
  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * Private, so an instance can only come from bind, and bind's null checks always run before it.
   */
  private ActivityControlhubVideoListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityControlhubVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that LayoutInflater returns the new layout itself rather
   * than parent, while a non-null parent still supplies layout params; the root is then added by
   * hand if asked. Passing attachToParent true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityControlhubVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_controlhub_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlhubVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is activityMain, so it is taken by cast rather than looked up; a root that
      // is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Each step stores its id before searching, so on failure id still names the view that was
      // not found; for example, if clHeader is found and contentContainer is not, the block is
      // left with id equal to R.id.contentContainer.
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
      // Runs only after the null check above, so LayoutLiveChatBinding.bind never receives null.
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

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

      // Reached only when all eight lookups succeeded; rootView is passed twice, once as the root
      // and once as activityMain.
      return new ActivityControlhubVideoListBinding((RelativeLayout) rootView, activityMain,
          clHeader, contentContainer, divider, flBackButton, ivBackButton, binding_layoutLiveChat,
          binding_layoutLottieLoading, tvActivityTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable; when several views are missing, the lookup order above decides which one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
