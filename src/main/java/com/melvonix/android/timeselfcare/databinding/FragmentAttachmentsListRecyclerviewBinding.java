/*
 * View-binding holder for fragment_attachments_list_recyclerview that gives typed access to the
 * list, its swipe-to-refresh wrapper, and the empty-state group with its placeholder image and
 * text. inflate creates the view tree unattached, adds it to the parent only on request, and
 * always finishes in bind. bind looks up the five children in a fixed order and stops at the first
 * missing one, so only that id is reported.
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

public final class FragmentAttachmentsListRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view at this id must be a BaseRecyclerView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView attachmentsRecyclerView;

  @NonNull
  public final RelativeLayout emptyStateViewGroup;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAttachmentsListRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRecyclerView attachmentsRecyclerView,
      @NonNull RelativeLayout emptyStateViewGroup, @NonNull ImageView placeholderImageView,
      @NonNull TextView placeholderTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.emptyStateViewGroup = emptyStateViewGroup;
    this.placeholderImageView = placeholderImageView;
    this.placeholderTextView = placeholderTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentsListRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentsListRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asked to attach, so the inflater only borrows the
    // parent's layout params and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_attachments_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentsListRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in declaration order. For example, if both emptyStateViewGroup and
    // placeholderTextView are missing, the error names emptyStateViewGroup because its check runs
    // first.
    missingId: {
      id = R.id.attachmentsRecyclerView;
      // findChildViewById searches each direct child of the root and that child's descendants, not
      // the root itself, and it returns null for a root that is not a ViewGroup.
      BaseRecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root, and the five children found above are passed in
      // field order.
      return new FragmentAttachmentsListRecyclerviewBinding((FrameLayout) rootView,
          attachmentsRecyclerView, emptyStateViewGroup, placeholderImageView, placeholderTextView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
