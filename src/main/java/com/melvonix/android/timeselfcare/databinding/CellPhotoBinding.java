/*
 * Gives typed access to the cell_photo layout, a CardView whose only tracked child is
 * photoImageView. inflate creates the view tree, and bind checks that the image view exists before
 * wrapping it together with the root.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class CellPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView photoImageView;

  private CellPhotoBinding(@NonNull CardView rootView, @NonNull ImageView photoImageView) {
    this.rootView = rootView;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static CellPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPhotoBinding bind(@NonNull View rootView) {
    // A missing image view ends binding with a NullPointerException carrying its resource name.
    ImageView photoImageView = ViewBindings.findChildViewById(rootView, R.id.photoImageView);
    if (photoImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.photoImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The CardView cast runs only after the child was found, so a wrong root type shows up as
    // ClassCastException only in that case.
    return new CellPhotoBinding((CardView) rootView, photoImageView);
  }
}
