/*
 * View-binding holder for fragment_base_routing whose root view is also the routing container, so
 * bind does no child lookup and stores the same FrameLayout in both fields.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class FragmentBaseRoutingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout routingContainer;

  private FragmentBaseRoutingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout routingContainer) {
    this.rootView = rootView;
    this.routingContainer = routingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when asked, so bind is always
    // passed the layout's own root.
    View root = inflater.inflate(R.layout.fragment_base_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRoutingBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there is no child lookup below that would fail on a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // routingContainer and rootView are the same object, so anything added to the container is
    // added to the root.
    FrameLayout routingContainer = (FrameLayout) rootView;

    return new FragmentBaseRoutingBinding((FrameLayout) rootView, routingContainer);
  }
}
