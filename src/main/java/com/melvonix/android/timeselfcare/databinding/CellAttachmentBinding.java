/*
 * View binding for the cell_attachment layout, whose root is a CardView holding a remove button
 * and a thumbnail. inflate inflates the layout and passes the root to bind. bind looks up both
 * children by id and builds the binding, or throws naming the first id it cannot find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class CellAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton removeAttachmentButton;

  @NonNull
  public final ImageView thumbnailImageView;

  private CellAttachmentBinding(@NonNull CardView rootView, @NonNull ImageButton removeAttachmentButton,
      @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.removeAttachmentButton = removeAttachmentButton;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflater returns the cell root rather
    // than parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the lookup fails
    int id;
    // Lookups run in order, so if both children are missing, only removeAttachmentButton is named
    // in the error.
    missingId: {
      id = R.id.removeAttachmentButton;
      ImageButton removeAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButton == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new CellAttachmentBinding((CardView) rootView, removeAttachmentButton, thumbnailImageView);
    }
    // getResourceName returns the full resource name of the missing id, which goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
