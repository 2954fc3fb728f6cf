/*
 * Binds the fragment_huae layout, a LinearLayout root holding a TabLayout and a ViewPager2. bind
 * finds both by id and builds the binding; if either is missing, it throws a NullPointerException
 * naming that id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHuaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpHUAE;

  private FragmentHuaeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpHUAE) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpHUAE = vpHUAE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_huae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    // tabLayout is looked up first, so when both ids are missing the message names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpHUAE;
      ViewPager2 vpHUAE = ViewBindings.findChildViewById(rootView, id);
      if (vpHUAE == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a wrong root type fails only after both
      // views were found.
      return new FragmentHuaeBinding((LinearLayout) rootView, tabLayout, vpHUAE);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
