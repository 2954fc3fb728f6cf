/*
 * Binds the item_wifi_device layout, whose LinearLayout root holds a device type icon and two
 * TextViews. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required child by id and either builds the holder or throws naming the first view it could
 * not find. The resulting object only keeps references; getRoot returns the LinearLayout that was
 * passed to bind.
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

public final class ItemWifiDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevTypeIcon;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so an instance exists only after bind has found every required child.
   */
  private ItemWifiDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevTypeIcon, @NonNull TextView tvMacAddress,
      @NonNull TextView tvTypeName) {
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
  public static ItemWifiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent's layout
    // parameters are applied while adding stays under this method's control.
    View root = inflater.inflate(R.layout.item_wifi_device, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_dev_type_icon;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // and it returns null if the view is absent.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWifiDeviceBinding((LinearLayout) rootView, ivDevTypeIcon, tvMacAddress,
          tvTypeName);
    }
    // For example, if tvMacAddress is absent, id is still R.id.tvMacAddress, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
