/*
 * Holds typed references to the gallery picker layout: its root ConstraintLayout, a
 * BaseRecyclerView and a TabLayout. Both inflate overloads end in bind. bind looks up each child
 * by id and throws at the first one that is absent, so a returned binding always has both fields
 * non-null.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGalleryPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView galleryRecyclerView;

  @NonNull
  public final TabLayout pickerTabLayout;

  private FragmentGalleryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView galleryRecyclerView, @NonNull TabLayout pickerTabLayout) {
    this.rootView = rootView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.pickerTabLayout = pickerTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when asked, so the same root and
    // binding come back either way. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_gallery_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the labelled block leaves id naming the
    // missing view. The message then reports it by resource name; for example, a layout without
    // pickerTabLayout names that entry.
    missingId: {
      id = R.id.galleryRecyclerView;
      BaseRecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickerTabLayout;
      TabLayout pickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerTabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs a view of that type at the root.
      return new FragmentGalleryPickerBinding((ConstraintLayout) rootView, galleryRecyclerView,
          pickerTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
