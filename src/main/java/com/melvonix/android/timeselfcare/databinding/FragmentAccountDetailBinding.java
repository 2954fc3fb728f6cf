/*
 * Gives typed, non-null access to the views of the fragment_account_detail layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * ID in a fixed order and then calls the private constructor. bind can also be used on a view
 * inflated elsewhere. The included announcement view is wrapped in its own
 * LayoutAnnouncementBinding, so its children are reached through that object. If a required view
 * is absent, binding stops with a NullPointerException that names the first missing ID.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so each
 * public field of an instance is non-null.
 */
public final class FragmentAccountDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final LayoutAnnouncementBinding layoutAnnouncement;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final ViewPager trackingViewPager;

  private FragmentAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull LayoutAnnouncementBinding layoutAnnouncement,
      @NonNull LinearLayout llContent, @NonNull TextView pageTitleTextView,
      @NonNull TabLayout tlIndicator, @NonNull ViewPager trackingViewPager) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.layoutAnnouncement = layoutAnnouncement;
    this.llContent = llContent;
    this.pageTitleTextView = pageTitleTextView;
    this.tlIndicator = tlIndicator;
    this.trackingViewPager = trackingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. Passing parent still lets the root get layout
    // params suited to that parent, and the addView below does the attaching. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup. When a lookup fails, id therefore still holds the ID that
      // the code after the block reports.
      id = R.id.contentViewPager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.layoutAnnouncement;
      View layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncement == null) {
        break missingId;
      }
      // The include's root view is handed to LayoutAnnouncementBinding.bind, and the holder it
      // returns is what the layoutAnnouncement field stores.
      LayoutAnnouncementBinding binding_layoutAnnouncement = LayoutAnnouncementBinding.bind(layoutAnnouncement);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.tlIndicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.trackingViewPager;
      ViewPager trackingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trackingViewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of any other type fails here with
      // ClassCastException.
      return new FragmentAccountDetailBinding((ConstraintLayout) rootView, contentViewPager,
          binding_layoutAnnouncement, llContent, pageTitleTextView, tlIndicator, trackingViewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
