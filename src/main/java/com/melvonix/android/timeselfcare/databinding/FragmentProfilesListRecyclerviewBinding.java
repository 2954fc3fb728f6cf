/*
 * Gives typed access to the profiles list layout. Its root is a FrameLayout holding a refreshable
 * list and an empty-state placeholder. inflate always inflates detached, then adds the root to the
 * parent itself when asked, so every path ends in bind. bind looks up each required child by id
 * and either returns a binding holding all five or throws, naming the first id it could not find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;

public final class FragmentProfilesListRecyclerviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields are descendants found
   * under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyStateViewGroup;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final BaseRecyclerView profilesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentProfilesListRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout emptyStateViewGroup, @NonNull ImageView placeholderImageView,
      @NonNull TextView placeholderTextView, @NonNull BaseRecyclerView profilesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateViewGroup = emptyStateViewGroup;
    this.placeholderImageView = placeholderImageView;
    this.placeholderTextView = placeholderTextView;
    this.profilesRecyclerView = profilesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilesListRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilesListRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means the returned root is always the layout root,
    // not the parent; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profiles_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilesListRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves the
    // id of the first missing view for the error message; views are checked in this fixed order.
    missingId: {
      id = R.id.emptyStateViewGroup;
      RelativeLayout emptyStateViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewGroup == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      TextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      id = R.id.profilesRecyclerView;
      BaseRecyclerView profilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentProfilesListRecyclerviewBinding((FrameLayout) rootView,
          emptyStateViewGroup, placeholderImageView, placeholderTextView, profilesRecyclerView,
          swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
