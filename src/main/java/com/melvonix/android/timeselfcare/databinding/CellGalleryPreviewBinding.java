/*
 * Gives typed access to the photo ImageView and the remove ImageView inside the FrameLayout root
 * of cell_gallery_preview. bind resolves both ids under the supplied root in that order. The
 * private constructor runs only when both were found, so every field of a returned holder is
 * non-null. The inflate overloads only build the view tree and delegate to bind.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.cell_gallery_preview that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class CellGalleryPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView removeImageView;

  private CellGalleryPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoImageView, @NonNull ImageView removeImageView) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
    this.removeImageView = removeImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_gallery_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGalleryPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run photoImageView first, so when both views are missing only photoImageView is
    // reported.
    missingId: {
      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      return new CellGalleryPreviewBinding((FrameLayout) rootView, photoImageView, removeImageView);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
