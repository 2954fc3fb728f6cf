/*
 * Binds the network management layout: a FrameLayout root with one required child FrameLayout,
 * contentContainer. With only one child to find, bind checks it directly and uses no labelled
 * block. A missing child still ends in a NullPointerException that names the id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentNetworkManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private FragmentNetworkManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_network_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkManagementBinding bind(@NonNull View rootView) {
    // A null result means no child carries this id, and the check below turns that into an
    // exception.
    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
    if (contentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a FrameLayout for this cast to succeed.
    return new FragmentNetworkManagementBinding((FrameLayout) rootView, contentContainer);
  }
}
