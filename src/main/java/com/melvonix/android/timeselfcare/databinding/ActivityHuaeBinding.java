/*
 * Gives typed access to the views of the activity_huae layout. These include an app bar with a
 * collapsing toolbar and two title texts, an image button, two frame containers and an included
 * loading layout. Both inflate overloads build the layout and pass its root to bind. bind checks
 * ten child ids in order and reuses the root itself as activityMain. It calls the private
 * constructor only once all ten are found, and every field is final, so one binding describes one
 * inflated view tree.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityHuaeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton activityLogButton;

  /**
   * Same object as rootView, because bind assigns the root to both, so this field and getRoot
   * return one view.
   */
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
   * Nested binding for an included layout; the views inside it are reached through its fields
   * rather than through lookups here.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final FrameLayout logViewGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHUAETitle;

  @NonNull
  public final TextView tvHUAETitle2;

  /**
   * Private, so bind is the only way a binding gets built, and only after every required view was
   * found.
   */
  private ActivityHuaeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton activityLogButton, @NonNull RelativeLayout activityMain,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading, @NonNull FrameLayout logViewGroup,
      @NonNull Toolbar toolbar, @NonNull TextView tvHUAETitle, @NonNull TextView tvHUAETitle2) {
    this.rootView = rootView;
    this.activityLogButton = activityLogButton;
    this.activityMain = activityMain;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutLottieLoading = layoutLottieLoading;
    this.logViewGroup = logViewGroup;
    this.toolbar = toolbar;
    this.tvHUAETitle = tvHUAETitle;
    this.tvHUAETitle2 = tvHUAETitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses the parent for layout params; the view is
    // added below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_huae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuaeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // At a break, id still holds the id being searched. For example, if activityLogButton is found
    // but appBarLayout is not, the message reports the appBarLayout id and nothing after it is
    // searched.
    missingId: {
      id = R.id.activityLogButton;
      ImageButton activityLogButton = ViewBindings.findChildViewById(rootView, id);
      if (activityLogButton == null) {
        break missingId;
      }

      // The root doubles as activityMain, so no lookup or null check is needed. A root that is not
      // a RelativeLayout fails this cast with ClassCastException before any later lookup runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The resource id is underscored while the field is camel-cased; the lookup follows the
      // resource id.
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
      // Wrapping the include here makes its binding's own checks run before the remaining lookups.
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.logViewGroup;
      FrameLayout logViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (logViewGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHUAETitle;
      TextView tvHUAETitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHUAETitle == null) {
        break missingId;
      }

      id = R.id.tvHUAETitle2;
      TextView tvHUAETitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHUAETitle2 == null) {
        break missingId;
      }

      return new ActivityHuaeBinding((RelativeLayout) rootView, activityLogButton, activityMain,
          appBarLayout, collapsingToolbarLayout, contentContainer, coordinatorLayout,
          binding_layoutLottieLoading, logViewGroup, toolbar, tvHUAETitle, tvHUAETitle2);
    }
    // getResourceName gives the package:id/name form of the id recorded at the break, so the
    // exception names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
