/*
 * Connects the fragment_add_ons_list_viewpager layout to a typed reference to its single required
 * ViewPager, either by inflating the layout through inflate or by binding an existing tree through
 * bind. inflate always ends in bind, which either returns a holder for the FrameLayout root and
 * the pager or throws a NullPointerException naming the missing ID.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvonix.android.timeselfcare.R;

public final class FragmentAddOnsListViewpagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager addOnsViewPager;

    private FragmentAddOnsListViewpagerBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager addOnsViewPager) {
        this.rootView = rootView;
        this.addOnsViewPager = addOnsViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddOnsListViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddOnsListViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root for bind while parent still shapes its
        // LayoutParams. Attaching, which needs a non-null parent, is done by addView.
        View root = inflater.inflate(R.layout.fragment_add_ons_list_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddOnsListViewpagerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int id;
        // With a single lookup, the only ID the error can name is addOnsViewPager. The FrameLayout
        // cast runs only after the pager is found.
        missingId: {
            id = R.id.addOnsViewPager;
            ViewPager addOnsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (addOnsViewPager == null) {
                break missingId;
            }

            return new FragmentAddOnsListViewpagerBinding((FrameLayout) rootView, addOnsViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
