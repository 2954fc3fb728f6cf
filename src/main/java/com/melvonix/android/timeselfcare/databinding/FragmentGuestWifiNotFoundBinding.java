/*
 * Wraps the fragment_guest_wifi_not_found layout, which exposes no child views. inflate builds the
 * tree and bind only checks and casts the root, so getRoot is the one way into this UI.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class FragmentGuestWifiNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentGuestWifiNotFoundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestWifiNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestWifiNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guest_wifi_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestWifiNotFoundBinding bind(@NonNull View rootView) {
    // The only check in this bind: with no id lookups, any non-null ConstraintLayout binds,
    // whatever its children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentGuestWifiNotFoundBinding((ConstraintLayout) rootView);
  }
}
