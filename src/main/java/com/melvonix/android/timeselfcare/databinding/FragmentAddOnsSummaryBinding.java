/*
 * Connects the fragment_add_ons_summary layout to typed references for that screen's views, plus a
 * nested binding for an included item layout. inflate builds the tree and passes it to bind. bind
 * checks eight required IDs in field order, wraps the included one, and hands the results to the
 * private constructor. Any missing ID ends in a NullPointerException naming it. Instances are
 * fixed holders, one per inflated tree.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddOnsSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to FrameLayout only after all lookups succeed, so a
     * different root type surfaces as ClassCastException, not as the missing-view message.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout addOnsEmptyStateView;

    @NonNull
    public final BaseRecyclerView addOnsRecyclerView;

    @NonNull
    public final MaterialButton btnShop;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Stores the included layout as an ItemAddonFttrBinding built in bind from the include's root
     * view, so its children are reached through this object.
     */
    @NonNull
    public final ItemAddonFttrBinding layoutItemAddonFttr;

    @NonNull
    public final TextView pageTitleTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvServices;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only with views that
     * passed their null checks.
     */
    private FragmentAddOnsSummaryBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout addOnsEmptyStateView,
            @NonNull BaseRecyclerView addOnsRecyclerView, @NonNull MaterialButton btnShop,
            @NonNull ConstraintLayout clContent, @NonNull ItemAddonFttrBinding layoutItemAddonFttr,
            @NonNull TextView pageTitleTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvServices) {
        this.rootView = rootView;
        this.addOnsEmptyStateView = addOnsEmptyStateView;
        this.addOnsRecyclerView = addOnsRecyclerView;
        this.btnShop = btnShop;
        this.clContent = clContent;
        this.layoutItemAddonFttr = layoutItemAddonFttr;
        this.pageTitleTextView = pageTitleTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvServices = tvServices;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddOnsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddOnsSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root, which bind needs, while parent still
        // supplies LayoutParams. Attaching needs a non-null parent because addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_add_ons_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddOnsSummaryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the throw with id still holding the failing ID. For example,
        // if addOnsEmptyStateView is absent, id stays R.id.addOnsEmptyStateView and no later ID is
        // looked up, so the first missing view in field order is the one reported.
        missingId: {
            id = R.id.addOnsEmptyStateView;
            LinearLayout addOnsEmptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (addOnsEmptyStateView == null) {
                break missingId;
            }

            id = R.id.addOnsRecyclerView;
            BaseRecyclerView addOnsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (addOnsRecyclerView == null) {
                break missingId;
            }

            id = R.id.btnShop;
            MaterialButton btnShop = ViewBindings.findChildViewById(rootView, id);
            if (btnShop == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.layout_item_addon_fttr;
            View layoutItemAddonFttr = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemAddonFttr == null) {
                break missingId;
            }
            // The include's root is wrapped right after it is found and before pageTitleTextView
            // is looked up, so any exception from the nested bind propagates from here before
            // later IDs are checked.
            ItemAddonFttrBinding binding_layoutItemAddonFttr = ItemAddonFttrBinding.bind(layoutItemAddonFttr);

            id = R.id.pageTitleTextView;
            TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (pageTitleTextView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvServices;
            TextView tvServices = ViewBindings.findChildViewById(rootView, id);
            if (tvServices == null) {
                break missingId;
            }

            return new FragmentAddOnsSummaryBinding((FrameLayout) rootView, addOnsEmptyStateView,
                    addOnsRecyclerView, btnShop, clContent, binding_layoutItemAddonFttr,
                    pageTitleTextView, swipeRefreshLayout, tvServices);
        }
        // getResourceName gives the full name, of the form package:id/tvServices, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
