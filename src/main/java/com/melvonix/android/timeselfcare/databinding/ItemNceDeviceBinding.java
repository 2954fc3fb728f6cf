/*
 * Binds the item_nce_device layout, a ConstraintLayout root holding a checkbox, an ImageView and
 * two TextViews, to typed fields. The inflate overloads create the tree and delegate to bind. bind
 * resolves each child by ID in a fixed order and constructs the binding only when all of them are
 * found. The private root, returned by getRoot, and the public rootView field hold one and the
 * same view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemNceDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootView, since bind passes the one cast root view
   * into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox chkSelect;

  @NonNull
  public final ImageView ivDevTypeIcon;

  /**
   * This field is the layout root, not a child view; it exists alongside getRoot as a second
   * handle to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvMacAddress;

  private ItemNceDeviceBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatCheckBox chkSelect, @NonNull ImageView ivDevTypeIcon,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDevName,
      @NonNull TextView tvMacAddress) {
    this.root = root;
    this.chkSelect = chkSelect;
    this.ivDevTypeIcon = ivDevTypeIcon;
    this.rootView = rootView;
    this.tvDevName = tvDevName;
    this.tvMacAddress = tvMacAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached below only when
    // attachToParent is true, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nce_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNceDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break exits with the ID of the first view that is
    // absent and the later lookups are skipped.
    missingId: {
      id = R.id.chk_select;
      AppCompatCheckBox chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.ivDevTypeIcon;
      ImageView ivDevTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDevTypeIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout between the icon and name lookups; a root of another
      // type throws ClassCastException here, before tvDevName or tvMacAddress are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvDevName;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      // Both the root and rootView1 are the view passed to bind, so the binding's two root
      // references cannot differ.
      return new ItemNceDeviceBinding((ConstraintLayout) rootView, chkSelect, ivDevTypeIcon,
          rootView1, tvDevName, tvMacAddress);
    }
    // Turns the numeric ID into a resource name so the thrown message identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
