/*
 * Inflates or wraps the item_blacklist layout and holds typed references to its LinearLayout root,
 * a device-type ImageView and two TextViews. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the holder only when all three are found. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevTypeIcon;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvTypeName;

  private ItemBlacklistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevTypeIcon,
      @NonNull TextView tvMacAddress, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivDevTypeIcon = ivDevTypeIcon;
    this.tvMacAddress = tvMacAddress;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, with attachToRoot false, so it returns the
    // inflated root itself rather than parent, and bind needs that root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_dev_type_icon;
      ImageView ivDevTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDevTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBlacklistBinding((LinearLayout) rootView, ivDevTypeIcon, tvMacAddress,
          tvTypeName);
    }
    // Example: if the icon is present but tvMacAddress is not, id still holds R.id.tvMacAddress
    // here, and getResourceName yields a package:id/tvMacAddress string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
