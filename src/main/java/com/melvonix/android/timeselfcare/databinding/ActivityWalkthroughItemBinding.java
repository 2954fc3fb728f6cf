/*
 * Binds activity_walkthrough_item, a RelativeLayout root with a content FrameLayout and a
 * coordinator layout. Both inflate overloads produce the root and pass it to bind. bind looks up
 * the two child views by id and fills the holder, or throws naming the first one it cannot find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ActivityWalkthroughItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same reference is also kept in activityMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityWalkthroughItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root. When
    // attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_walkthrough_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // contentContainer is checked before coordinatorLayout, so if both are missing the message
    // names contentContainer.
    missingId: {
      id = R.id.contentContainer;
      // findChildViewById searches below rootView only, never matching rootView itself.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is reused as activityMain instead of being looked up; a non-RelativeLayout root
      // throws ClassCastException.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      return new ActivityWalkthroughItemBinding((RelativeLayout) rootView, activityMain,
          contentContainer, coordinatorLayout);
    }
    // The message carries the full resource name, for example
    // "com.melvonix.android.timeselfcare:id/contentContainer".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
