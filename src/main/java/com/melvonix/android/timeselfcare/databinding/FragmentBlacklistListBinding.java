/*
 * Binds a FrameLayout-rooted view tree holding a RecyclerView, a SwipeRefreshLayout and an
 * included sub-layout that is wrapped in its own LayoutNoBlacklistBinding. inflate builds the tree
 * from fragment_blacklist_list and hands it to bind. bind resolves three ids in order and throws
 * NullPointerException naming the first missing one. The nested binding lets callers use the
 * included layout through its own binding type rather than through this class.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentBlacklistListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNoBlacklistBinding layoutNoBlacklist;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBlacklistListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoBlacklistBinding layoutNoBlacklist, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutNoBlacklist = layoutNoBlacklist;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlacklistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlacklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blacklist_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlacklistListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include is first found as a plain View and is wrapped with
      // LayoutNoBlacklistBinding.bind only after its null check. A missing include is therefore
      // reported here under layout_no_blacklist, and the nested bind runs before recycler_view is
      // looked up.
      id = R.id.layout_no_blacklist;
      View layoutNoBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoBlacklist == null) {
        break missingId;
      }
      LayoutNoBlacklistBinding binding_layoutNoBlacklist = LayoutNoBlacklistBinding.bind(layoutNoBlacklist);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw include view, which matches the
      // LayoutNoBlacklistBinding field type.
      return new FragmentBlacklistListBinding((FrameLayout) rootView, binding_layoutNoBlacklist,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
