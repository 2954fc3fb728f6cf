/*
 * Gives typed access to the two ImageViews inside the FrameLayout root of cell_gallery. The
 * inflate overloads create the tree and pass it to bind. bind checks photoImageView and then
 * selectedImageView, and returns the holder only when both are present; otherwise it throws with
 * the resource name of the missing view.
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
 * Typed references to the views of R.layout.cell_gallery that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class CellGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView selectedImageView;

  private CellGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoImageView, @NonNull ImageView selectedImageView) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root is not yet attached. addView then attaches it if
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump past the return straight to the throw while id still
    // holds the failing id. For example, if only selectedImageView is missing, the message names
    // that id.
    missingId: {
      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CellGalleryBinding((FrameLayout) rootView, photoImageView, selectedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
