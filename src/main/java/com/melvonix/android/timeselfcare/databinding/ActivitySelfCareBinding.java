/*
 * Ties the views of the activity_self_care layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or hands bind a view tree it already has. bind resolves
 * twenty-one required IDs under the root in a fixed order and wraps three of the found views in
 * their own binding objects. It then passes everything to the private constructor, so an instance
 * exists only when every view was found. The root must be a ConstraintLayout, and getRoot returns
 * it with that type.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivitySelfCareBinding implements ViewBinding {
  /**
   * Kept private, so the root is read only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView accountsNavigationView;

  @NonNull
  public final BaseRecyclerView accountsRecyclerView;

  @NonNull
  public final LottieAnimationView activityLogAnimationView;

  @NonNull
  public final ImageButton activityLogButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView buildNumberTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding that LayoutConnectionUpBinding.bind builds over the found view, not the view
   * itself; layoutLiveChat and layoutLottieLoading below are stored the same way.
   */
  @NonNull
  public final LayoutConnectionUpBinding layoutConnectionUp;

  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final LinearLayout llHeaderReadiness90;

  @NonNull
  public final FrameLayout logViewGroup;

  @NonNull
  public final ImageView myHamburger;

  @NonNull
  public final TextView profileFullNameTextView;

  @NonNull
  public final TextView profileNameInitialsTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final MaterialButton viewProfileButton;

  /**
   * Private: instances come only from bind, which passes only views it found, so every field is
   * non-null as the annotations state. Arguments are positional, so any reordering of this
   * parameter list must be matched at the call in bind.
   */
  private ActivitySelfCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView accountsNavigationView,
      @NonNull BaseRecyclerView accountsRecyclerView,
      @NonNull LottieAnimationView activityLogAnimationView,
      @NonNull ImageButton activityLogButton, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView buildNumberTextView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutConnectionUpBinding layoutConnectionUp,
      @NonNull LayoutLiveChatBinding layoutLiveChat,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading,
      @NonNull LinearLayout llHeaderReadiness90, @NonNull FrameLayout logViewGroup,
      @NonNull ImageView myHamburger, @NonNull TextView profileFullNameTextView,
      @NonNull TextView profileNameInitialsTextView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHi, @NonNull MaterialButton viewProfileButton) {
    this.rootView = rootView;
    this.accountsNavigationView = accountsNavigationView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.activityLogAnimationView = activityLogAnimationView;
    this.activityLogButton = activityLogButton;
    this.appBarLayout = appBarLayout;
    this.buildNumberTextView = buildNumberTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.layoutConnectionUp = layoutConnectionUp;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutLottieLoading = layoutLottieLoading;
    this.llHeaderReadiness90 = llHeaderReadiness90;
    this.logViewGroup = logViewGroup;
    this.myHamburger = myHamburger;
    this.profileFullNameTextView = profileFullNameTextView;
    this.profileNameInitialsTextView = profileNameInitialsTextView;
    this.toolbar = toolbar;
    this.tvHi = tvHi;
    this.viewProfileButton = viewProfileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is inflated with no parent, so it gets
   * no layout params from one and is left for the caller to attach.
   */
  @NonNull
  public static ActivitySelfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the add is done explicitly below; attachToParent true with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_self_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing view, a root already added to
    // parent stays added.
    return bind(root);
  }

  /**
   * Works on any tree that contains the listed IDs, not only one from inflate. rootView itself
   * must be a ConstraintLayout, or the cast at the constructor call throws ClassCastException
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySelfCareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so when a lookup returns null the break
      // leaves id naming that view; with several views missing, only the first in this order is
      // reported.
      id = R.id.accountsNavigationView;
      NavigationView accountsNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (accountsNavigationView == null) {
        break missingId;
      }

      id = R.id.accountsRecyclerView;
      BaseRecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityLogAnimationView;
      LottieAnimationView activityLogAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (activityLogAnimationView == null) {
        break missingId;
      }

      id = R.id.activityLogButton;
      ImageButton activityLogButton = ViewBindings.findChildViewById(rootView, id);
      if (activityLogButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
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

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The view at this ID is fetched as a plain View and wrapped by
      // LayoutConnectionUpBinding.bind; any exception from that call propagates directly rather
      // than through the message at the end of this method.
      id = R.id.layoutConnectionUp;
      View layoutConnectionUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionUp == null) {
        break missingId;
      }
      LayoutConnectionUpBinding binding_layoutConnectionUp = LayoutConnectionUpBinding.bind(layoutConnectionUp);

      id = R.id.layoutLiveChat;
      View layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }
      LayoutLiveChatBinding binding_layoutLiveChat = LayoutLiveChatBinding.bind(layoutLiveChat);

      // The resource name here is layout_lottie_loading while the field and local are
      // layoutLottieLoading, so the XML must keep the underscored ID for this lookup to succeed.
      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.llHeaderReadiness90;
      LinearLayout llHeaderReadiness90 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderReadiness90 == null) {
        break missingId;
      }

      id = R.id.logViewGroup;
      FrameLayout logViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (logViewGroup == null) {
        break missingId;
      }

      id = R.id.myHamburger;
      ImageView myHamburger = ViewBindings.findChildViewById(rootView, id);
      if (myHamburger == null) {
        break missingId;
      }

      id = R.id.profileFullNameTextView;
      TextView profileFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileFullNameTextView == null) {
        break missingId;
      }

      id = R.id.profileNameInitialsTextView;
      TextView profileNameInitialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameInitialsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.viewProfileButton;
      MaterialButton viewProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views; rootView is cast rather
      // than looked up because it is the root itself.
      return new ActivitySelfCareBinding((ConstraintLayout) rootView, accountsNavigationView,
          accountsRecyclerView, activityLogAnimationView, activityLogButton, appBarLayout,
          buildNumberTextView, collapsingToolbarLayout, contentContainer, coordinatorLayout,
          drawerLayout, binding_layoutConnectionUp, binding_layoutLiveChat,
          binding_layoutLottieLoading, llHeaderReadiness90, logViewGroup, myHamburger,
          profileFullNameTextView, profileNameInitialsTextView, toolbar, tvHi, viewProfileButton);
    }
    // getResourceName gives the package-qualified name, e.g.
    // "com.melvonix.android.timeselfcare:id/toolbar", so the message shows the ID as written
    // in XML rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding; e.g. a tree that has
    // every earlier view but lacks tvHi fails here with a message naming tvHi.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
