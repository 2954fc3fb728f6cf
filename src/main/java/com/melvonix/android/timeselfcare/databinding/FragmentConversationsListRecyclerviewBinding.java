/*
 * View binding for the conversations list layout. The root FrameLayout contains a swipe-to-refresh
 * container, the conversations recycler, and an empty-state group holding a placeholder image and
 * text. The `inflate` overloads inflate the layout without attaching it, add it to the parent only
 * when asked, and hand it to `bind`. `bind` looks up all five child views by id and builds the
 * binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;

public final class FragmentConversationsListRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseRecyclerView conversationsRecyclerView;

    @NonNull
    public final RelativeLayout emptyStateViewGroup;

    @NonNull
    public final ImageView placeholderImageView;

    @NonNull
    public final TextView placeholderTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so `bind` is the only way to create an instance, and only after all five views have
     * been found.
     */
    private FragmentConversationsListRecyclerviewBinding(
        @NonNull FrameLayout rootView,
        @NonNull BaseRecyclerView conversationsRecyclerView,
        @NonNull RelativeLayout emptyStateViewGroup,
        @NonNull ImageView placeholderImageView,
        @NonNull TextView placeholderTextView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.rootView = rootView;
        this.conversationsRecyclerView = conversationsRecyclerView;
        this.emptyStateViewGroup = emptyStateViewGroup;
        this.placeholderImageView = placeholderImageView;
        this.placeholderTextView = placeholderTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationsListRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationsListRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually, so `bind` receives the layout's own root;
        // `parent` must be non-null when `attachToParent` is true.
        View view = inflater.inflate(R.layout.fragment_conversations_list_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentConversationsListRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first one that returns null exits the block with
        // `id` set to that view's id; later views are never searched.
        missingId:
        {
            id = R.id.conversationsRecyclerView;
            BaseRecyclerView conversationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (conversationsRecyclerView == null) {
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

            // The root is cast to FrameLayout, so a layout with a different root type fails here
            // with ClassCastException.
            return new FragmentConversationsListRecyclerviewBinding((FrameLayout) rootView, conversationsRecyclerView, emptyStateViewGroup, placeholderImageView, placeholderTextView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the resource name, not the raw integer id, so the message says which view was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
