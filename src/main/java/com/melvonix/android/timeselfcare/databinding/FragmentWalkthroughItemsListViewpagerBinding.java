/*
 * Binds the walkthrough items layout, holding a dismiss button and a ViewPager under a FrameLayout
 * root. The inflate overloads inflate that layout without attaching it, add it to parent when
 * asked, and pass it to bind. bind looks up both IDs and returns a binding or throws naming the
 * first missing one.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvonix.android.timeselfcare.R;

public final class FragmentWalkthroughItemsListViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dismissButton;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so the view in the layout must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager walkthroughItemsViewPager;

  private FragmentWalkthroughItemsListViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull Button dismissButton, @NonNull ViewPager walkthroughItemsViewPager) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.walkthroughItemsViewPager = walkthroughItemsViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentWalkthroughItemsListViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with false returns the inflated root rather than parent; addView then attaches it,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentWalkthroughItemsListViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_walkthrough_items_list_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups: a missing dismissButton is reported even if the pager is also missing, and
   * the root must be a FrameLayout for the cast.
   */
  @NonNull
  public static FragmentWalkthroughItemsListViewpagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.walkthroughItemsViewPager;
      ViewPager walkthroughItemsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (walkthroughItemsViewPager == null) {
        break missingId;
      }

      return new FragmentWalkthroughItemsListViewpagerBinding((FrameLayout) rootView, dismissButton,
          walkthroughItemsViewPager);
    }
    // The numeric ID is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
