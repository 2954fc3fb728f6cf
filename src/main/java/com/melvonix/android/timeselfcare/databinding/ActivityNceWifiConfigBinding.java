/*
 * Wraps the activity_nce_wifi_config layout in typed view references, including nested bindings
 * for two included layouts. inflate creates the tree and passes it to bind. bind casts the root,
 * finds each child by id and wraps each included root with its own binding class; only then does
 * it call the private constructor. A missing child stops the process with an exception naming its
 * resource, so a returned binding never holds a null view.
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

public final class ActivityNceWifiConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from a single cast of the root view.
   */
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
   * A nested binding, not a view; the included layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final TextView tvActivityTitle;

  private ActivityNceWifiConfigBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityNceWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNceWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_nce_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNceWifiConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-id check.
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

      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root has been found. Any exception it throws
      // propagates out of this method unchanged, since nothing here catches it.
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

      // The resource id uses the underscored name layout_lottie_loading while the field is
      // camelCase; if the layout id is renamed, this reference must follow the id, not the field
      // name.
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

      return new ActivityNceWifiConfigBinding((RelativeLayout) rootView, activityMain, clHeader,
          contentContainer, divider, flBackButton, ivBackButton, binding_layoutLiveChat,
          binding_layoutLottieLoading, tvActivityTitle);
    }
    // id still holds the lookup that returned null. For example, if flBackButton is absent but
    // clHeader, contentContainer and divider were found, the message names the flBackButton
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
