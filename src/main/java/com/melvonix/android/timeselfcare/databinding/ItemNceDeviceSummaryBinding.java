/*
 * Binds the item_nce_device_summary layout, a ConstraintLayout root holding a FrameLayout, an
 * ImageView and two TextViews, to typed fields. The inflate overloads build the view tree and
 * delegate to bind. bind looks up the children by ID and throws on the first one that is missing,
 * so a returned binding always has every field set. The private root used by getRoot and the
 * public rootView field refer to the same view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemNceDeviceSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same cast view that it stores in rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final ImageView ivDevTypeIcon;

  /**
   * A second public handle to the layout root, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvMacAddress;

  private ItemNceDeviceSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout ivCancel, @NonNull ImageView ivDevTypeIcon,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDevName,
      @NonNull TextView tvMacAddress) {
    this.root = root;
    this.ivCancel = ivCancel;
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
  public static ItemNceDeviceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNceDeviceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_nce_device_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNceDeviceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the break leaves it at the first missing child;
    // if iv_cancel is missing, none of the other three views are searched.
    missingId: {
      id = R.id.iv_cancel;
      FrameLayout ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDevTypeIcon;
      ImageView ivDevTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDevTypeIcon == null) {
        break missingId;
      }

      // Casting the root happens after iv_cancel and ivDevTypeIcon are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point, so the text views are not
      // checked.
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

      // The root and rootView1 are the same object; the constructor stores it in both root fields.
      return new ItemNceDeviceSummaryBinding((ConstraintLayout) rootView, ivCancel, ivDevTypeIcon,
          rootView1, tvDevName, tvMacAddress);
    }
    // Resolves the failing ID to its resource name, so a missing tvMacAddress, for example,
    // produces a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
