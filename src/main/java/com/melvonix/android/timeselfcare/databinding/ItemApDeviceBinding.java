/*
 * Binds the four child views of the item_ap_device layout under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which looks up each id in turn. bind throws a
 * NullPointerException naming the first id not found; only when all four are present does the
 * private constructor store them.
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

public final class ItemApDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevTypeIcon;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvTypeName;

  private ItemApDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevTypeIcon,
      @NonNull TextView tvMacAddress, @NonNull TextView tvOnlineTime,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivDevTypeIcon = ivDevTypeIcon;
    this.tvMacAddress = tvMacAddress;
    this.tvOnlineTime = tvOnlineTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and attaching happens
    // below so that root stays the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.item_ap_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource name is iv_dev_type_icon while the field is ivDevTypeIcon, so a rename in the
      // layout has to be matched here, not in the field.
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

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException;
      // getRoot relies on this type.
      return new ItemApDeviceBinding((LinearLayout) rootView, ivDevTypeIcon, tvMacAddress,
          tvOnlineTime, tvTypeName);
    }
    // id still holds the last id tried, so the message names the missing view, e.g. one ending in
    // id/tvOnlineTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
