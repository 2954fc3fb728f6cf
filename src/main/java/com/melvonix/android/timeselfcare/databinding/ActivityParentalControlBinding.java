/*
 * Collects typed references for the activity_parental_control layout: a fragment container, a
 * divider, a header frame and four included layouts, each wrapped in its own binding class.
 * inflate builds the tree and calls bind. bind casts the root, looks up each child by id in a
 * fixed order and binds each included root as soon as it is found. It constructs the binding only
 * when every lookup succeeds; otherwise it throws with the resource name of the first missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ActivityParentalControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; both come from the one cast of the root in bind.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flHeader;

  /**
   * bind requires both header includes to be present; neither is optional, and both nested
   * bindings are held together.
   */
  @NonNull
  public final LayoutParentalControlHeader1Binding layoutHeader1;

  @NonNull
  public final LayoutParentalControlHeader2Binding layoutHeader2;

  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  private ActivityParentalControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FragmentContainerView contentContainer,
      @NonNull View divider, @NonNull FrameLayout flHeader,
      @NonNull LayoutParentalControlHeader1Binding layoutHeader1,
      @NonNull LayoutParentalControlHeader2Binding layoutHeader2,
      @NonNull LayoutLiveChatBinding layoutLiveChat,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.flHeader = flHeader;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutLottieLoading = layoutLottieLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentalControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the id
      // checks.
      RelativeLayout activityMain = (RelativeLayout) rootView;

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

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.layout_header1;
      View layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception inside it surfaces even if,
      // say, layoutLiveChat is also missing.
      LayoutParentalControlHeader1Binding binding_layoutHeader1 = LayoutParentalControlHeader1Binding.bind(layoutHeader1);

      id = R.id.layout_header2;
      View layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }
      LayoutParentalControlHeader2Binding binding_layoutHeader2 = LayoutParentalControlHeader2Binding.bind(layoutHeader2);

      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

      // This is the last lookup; reaching the constructor below means all seven lookups found a
      // view.
      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      return new ActivityParentalControlBinding((RelativeLayout) rootView, activityMain,
          contentContainer, divider, flHeader, binding_layoutHeader1, binding_layoutHeader2,
          binding_layoutLiveChat, binding_layoutLottieLoading);
    }
    // id still holds the lookup that returned null. For example, if divider is absent the message
    // names the divider resource, and neither header has been bound yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
