/*
 * Binds the fragment_install_wa8021v5 layout, whose only looked-up child is the
 * childFragmentContainer FrameLayout, to a typed holder. An instance comes only out of bind,
 * reached directly or via inflate. The container is exposed as a public final field alongside the
 * root returned by getRoot.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.fragment_install_wa8021v5 that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentInstallWa8021v5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, not on the root itself, so the layout's root LinearLayout cannot
   * stand in for this container.
   */
  @NonNull
  public final FrameLayout childFragmentContainer;

  private FragmentInstallWa8021v5Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout childFragmentContainer) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentInstallWa8021v5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallWa8021v5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_install_wa8021v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallWa8021v5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childFragmentContainer;
      // findChildViewById returns null rather than throwing when the id is absent; that null is
      // what routes control to the exception below.
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      return new FragmentInstallWa8021v5Binding((LinearLayout) rootView, childFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
