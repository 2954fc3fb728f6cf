/*
 * View binding for the control-hub video listing layout, whose root is a FrameLayout holding one
 * RecyclerView. The `inflate` overloads inflate the layout and hand the view to `bind`, which
 * looks the recycler up by id. If the recycler is missing, `bind` throws a NullPointerException
 * that names the missing resource.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentControlhubVideoListingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentControlhubVideoListingBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentControlhubVideoListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentControlhubVideoListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the inflated layout's root
        // is what gets bound, not the parent; `parent` must be non-null when `attachToParent` is
        // true.
        View view = inflater.inflate(R.layout.fragment_controlhub_video_listing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentControlhubVideoListingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with `id` still holding the missing
        // view's id, which the code after the block turns into a resource name.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentControlhubVideoListingBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
