/*
 * Gives typed access to the views of the activity_credit_card layout, including two included
 * layouts that are exposed as their own binding objects. Both inflate overloads end in bind. bind
 * checks eight required views in a fixed order, builds the nested bindings from the included
 * roots, and either returns a fully populated instance or throws NullPointerException naming the
 * first id it could not find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCreditCardBinding implements ViewBinding {
  /**
   * The root that getRoot returns; activityMain refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested bindings, built in bind from the views found under the layoutLiveChat and
   * layout_lottie_loading ids; their inner views are reached through these fields.
   */
  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ActivityCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutLiveChatBinding layoutLiveChat,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutLottieLoading = layoutLottieLoading;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root rather than parent,
   * then adds it by hand when attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as activityMain, so it is cast instead of searched for; a
      // non-RelativeLayout root fails here with ClassCastException before any lookup runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // id is overwritten before each lookup, so it always holds the id being searched. If
      // appBarLayout and collapsing_toolbar_layout are found but contentContainer is not, the
      // block is left with id set to R.id.contentContainer, even if toolbar is also missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      // The null check above guarantees a non-null view is passed to LayoutLiveChatBinding.bind.
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field toolbarTitle is looked up under the id toolbar_title; renaming the id in the
      // layout means changing this constant as well.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the two included layouts are passed as
      // their bindings, not as raw views.
      return new ActivityCreditCardBinding((RelativeLayout) rootView, activityMain, appBarLayout,
          collapsingToolbarLayout, contentContainer, coordinatorLayout, binding_layoutLiveChat,
          binding_layoutLottieLoading, toolbar, toolbarTitle);
    }
    // getResourceName turns the id into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
