/*
 * Wraps one inflated view tree in a holder that exposes its FrameLayout root and five required
 * views found beneath it as final fields: a BaseRecyclerView, a RelativeLayout group, a
 * placeholder ImageView and TextView, and a SwipeRefreshLayout. Both inflate overloads build the
 * tree and hand it to bind. bind is the only caller of the private constructor, so every instance
 * has passed bind's lookups. bind checks the ids in a fixed order and throws NullPointerException
 * naming the first one it cannot find, so a binding never holds a null view.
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

public final class FragmentBillsListRecyclerviewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires. bind
   * casts the passed view to FrameLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseRecyclerView billsRecyclerView;

  @NonNull
  public final RelativeLayout emptyStateViewGroup;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBillsListRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRecyclerView billsRecyclerView, @NonNull RelativeLayout emptyStateViewGroup,
      @NonNull ImageView placeholderImageView, @NonNull TextView placeholderTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.billsRecyclerView = billsRecyclerView;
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
  public static FragmentBillsListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for the root's
    // layout params without adding the root. Attaching is done by hand below. When attachToParent
    // is true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_bills_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsListRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block: a failed lookup breaks out past the return, and id still holds the id that
    // failed. Example: if billsRecyclerView is found but emptyStateViewGroup is not, id equals
    // R.id.emptyStateViewGroup when the throw below runs, and swipeRefreshLayout is never searched
    // for.
    missingId: {
      id = R.id.billsRecyclerView;
      BaseRecyclerView billsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billsRecyclerView == null) {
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

      return new FragmentBillsListRecyclerviewBinding((FrameLayout) rootView, billsRecyclerView,
          emptyStateViewGroup, placeholderImageView, placeholderTextView, swipeRefreshLayout);
    }
    // Turns the failing id into its full resource name in package:type/entry form, so the message
    // ends with id/emptyStateViewGroup in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
