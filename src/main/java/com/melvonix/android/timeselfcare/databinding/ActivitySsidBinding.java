/*
 * Binds the activity_ssid layout: a RelativeLayout root holding an app bar with a collapsing
 * toolbar and a title, a content container, a coordinator layout and a nested loading section.
 * Callers get a holder from either inflate overload or from bind on an existing root. bind
 * resolves every required view by id, wraps the loading view in its own binding and fills the
 * final fields once. If any lookup fails, no holder is made and an exception names the failing id.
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

public final class ActivitySsidBinding implements ViewBinding {
  /**
   * The layout root, also exposed as activityMain; getRoot returns this reference.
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
   * Holds the loading section as its own binding, built by LayoutLottieLoadingBinding.bind from
   * the view with id layout_lottie_loading.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySsidBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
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
  public static ActivitySsidBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so root is the layout's root; it is
    // attached below only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsidBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run in this order: appBarLayout, collapsing_toolbar_layout, contentContainer,
    // coordinatorLayout, layout_lottie_loading, toolbar, toolbar_title. If both
    // collapsing_toolbar_layout and toolbar_title are absent, only collapsing_toolbar_layout is
    // named, because it is checked second and the block is left at once.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById walks the children of rootView, so a view is found at any depth below
      // the root but never the root itself.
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

      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      // The nested binding is made before toolbar and toolbar_title are looked up, so it runs even
      // if a later lookup then fails.
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root doubles as activityMain; the cast throws ClassCastException if the layout's root
      // is some other view type.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      return new ActivitySsidBinding((RelativeLayout) rootView, activityMain, appBarLayout,
          collapsingToolbarLayout, contentContainer, coordinatorLayout, binding_layoutLottieLoading,
          toolbar, toolbarTitle);
    }
    // For example, a missing collapsing toolbar gives "Missing required view with ID:
    // com.melvonix.android.timeselfcare:id/collapsing_toolbar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last id tried, which is the one whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
