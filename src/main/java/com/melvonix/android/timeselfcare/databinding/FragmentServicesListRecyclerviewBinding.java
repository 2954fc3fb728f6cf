/*
 * Wraps the inflated services-list layout in a holder of typed references to the empty-state
 * group, the recycler and the swipe-refresh container, so a fragment looks each one up only once.
 * Both inflate overloads end in bind(). bind() searches the root for each required child by ID in
 * a fixed order and builds the holder only when all three are found. The first one that is absent
 * stops the search with an exception naming its resource.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;

/**
 * Typed references to the views of R.layout.fragment_services_list_recyclerview that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentServicesListRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyStateViewGroup;

  @NonNull
  public final BaseRecyclerView servicesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentServicesListRecyclerviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyStateViewGroup, @NonNull BaseRecyclerView servicesRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateViewGroup = emptyStateViewGroup;
    this.servicesRecyclerView = servicesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and attaching is done by hand afterwards, so root is
    // the layout's own root view and not the parent. Passing attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesListRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup leave with break while id still holds the ID that
    // failed. For example, if the recycler is absent, id equals R.id.servicesRecyclerView when
    // control reaches the throw below.
    missingId: {
      id = R.id.emptyStateViewGroup;
      RelativeLayout emptyStateViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewGroup == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      BaseRecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentServicesListRecyclerviewBinding((LinearLayout) rootView, emptyStateViewGroup, servicesRecyclerView, swipeRefreshLayout);
    }
    // Reached only through a break. It turns the failing numeric ID into its resource name so the
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
