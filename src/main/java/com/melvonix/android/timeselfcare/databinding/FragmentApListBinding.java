/*
 * Connects the fragment_ap_list layout to typed references: a nested binding for an included
 * layout, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree from the resource and
 * always finishes in bind. bind looks up the three IDs in order and either returns a fixed holder
 * around the FrameLayout root or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class FragmentApListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Stores the included layout as a LayoutNoApBinding built from the include's root view, rather
     * than as a plain View.
     */
    @NonNull
    public final LayoutNoApBinding layoutNoAp;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentApListBinding(@NonNull FrameLayout rootView, @NonNull LayoutNoApBinding layoutNoAp,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutNoAp = layoutNoAp;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root for bind while parent still sets up its
        // LayoutParams. Attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ap_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The include is looked up first, so an absent layout_no_ap is reported even when
            // recycler_view is also missing. Its view is wrapped by LayoutNoApBinding.bind before
            // the next lookup runs.
            id = R.id.layout_no_ap;
            View layoutNoAp = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAp == null) {
                break missingId;
            }
            LayoutNoApBinding binding_layoutNoAp = LayoutNoApBinding.bind(layoutNoAp);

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

            return new FragmentApListBinding((FrameLayout) rootView, binding_layoutNoAp, recyclerView,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
