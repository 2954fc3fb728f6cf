/*
 * Connects the fragment_add_ons_list_recyclerview layout to typed view references. inflate builds
 * the view tree from the layout resource and always hands it to bind. bind looks up nine required
 * IDs in order and passes what it found to the private constructor, which stores them in final
 * fields. Callers then read the public fields or getRoot, and one instance stays tied to one view
 * tree. A required view that is absent stops binding with a NullPointerException that names its
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddOnsListRecyclerviewBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it to FrameLayout only after
     * every child lookup has succeeded, so a root of another type fails with ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseRecyclerView addOnsRecyclerView;

    @NonNull
    public final MaterialButton btnShop;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RelativeLayout emptyStateViewGroup;

    /**
     * Holds a binding object for the included layout, not the raw view: bind finds the include's
     * root by ID and wraps it through ItemAddonFttrBinding.bind.
     */
    @NonNull
    public final ItemAddonFttrBinding layoutItemAddonFttr;

    @NonNull
    public final ImageView placeholderImageView;

    @NonNull
    public final TextView placeholderTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvServices;

    /**
     * Private, so bind is the only way to get an instance, and bind passes each view only after
     * its null check.
     */
    private FragmentAddOnsListRecyclerviewBinding(@NonNull FrameLayout rootView,
            @NonNull BaseRecyclerView addOnsRecyclerView, @NonNull MaterialButton btnShop,
            @NonNull ConstraintLayout clContent, @NonNull RelativeLayout emptyStateViewGroup,
            @NonNull ItemAddonFttrBinding layoutItemAddonFttr,
            @NonNull ImageView placeholderImageView, @NonNull TextView placeholderTextView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvServices) {
        this.rootView = rootView;
        this.addOnsRecyclerView = addOnsRecyclerView;
        this.btnShop = btnShop;
        this.clContent = clContent;
        this.emptyStateViewGroup = emptyStateViewGroup;
        this.layoutItemAddonFttr = layoutItemAddonFttr;
        this.placeholderImageView = placeholderImageView;
        this.placeholderTextView = placeholderTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvServices = tvServices;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddOnsListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes have no parent LayoutParams to
        // resolve against, and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddOnsListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which bind needs, instead
        // of the parent, while the parent still shapes the root's LayoutParams. Attaching is done
        // separately below, so a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_add_ons_list_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddOnsListRecyclerviewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int id;
        // Labelled block: a failed lookup breaks out to the throw below with id still holding the
        // ID that failed, and only full success reaches the return inside. Lookups run in field
        // order, so if btnShop and tvServices are both missing, the error names btnShop.
        missingId: {
            id = R.id.addOnsRecyclerView;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when the root is not a ViewGroup, which sends this first lookup to the
            // error.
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

            id = R.id.emptyStateViewGroup;
            RelativeLayout emptyStateViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateViewGroup == null) {
                break missingId;
            }

            id = R.id.layout_item_addon_fttr;
            View layoutItemAddonFttr = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemAddonFttr == null) {
                break missingId;
            }
            ItemAddonFttrBinding binding_layoutItemAddonFttr = ItemAddonFttrBinding.bind(layoutItemAddonFttr);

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

            id = R.id.tvServices;
            TextView tvServices = ViewBindings.findChildViewById(rootView, id);
            if (tvServices == null) {
                break missingId;
            }

            return new FragmentAddOnsListRecyclerviewBinding((FrameLayout) rootView, addOnsRecyclerView,
                    btnShop, clContent, emptyStateViewGroup, binding_layoutItemAddonFttr,
                    placeholderImageView, placeholderTextView, swipeRefreshLayout, tvServices);
        }
        // Turns the failing ID into its full resource name, of the form package:id/clContent, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
