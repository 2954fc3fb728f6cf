/*
 * Binds the fragment_guest_wifi layout to typed view references. inflate builds the view tree,
 * then bind finds fourteen required descendant views by id and passes them, with the FrameLayout
 * root, to the private constructor. So any instance has every public field set once, to a non-null
 * view. If the layout lacks any of the ids, bind throws instead of returning, and the message
 * names the first id it could not find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentGuestWifiBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to FrameLayout before storing it
   * here, and getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final ConstraintLayout clCountdownTimer;

  @NonNull
  public final View dividerConnectedDevice;

  @NonNull
  public final View dividerSsidInfo;

  @NonNull
  public final ImageView ivNoLimit;

  @NonNull
  public final LinearLayout llSsidInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View ring;

  @NonNull
  public final View ringBottom;

  @NonNull
  public final TextView tvConnectedDevice;

  @NonNull
  public final TextView tvCountDownText;

  @NonNull
  public final TextView tvNeedPasswordIndicator;

  @NonNull
  public final TextView tvNoGuestWifiDesc;

  @NonNull
  public final TextView tvSsid;

  private FragmentGuestWifiBinding(@NonNull FrameLayout rootView, @NonNull Button btnSwitch,
      @NonNull ConstraintLayout clCountdownTimer, @NonNull View dividerConnectedDevice,
      @NonNull View dividerSsidInfo, @NonNull ImageView ivNoLimit, @NonNull LinearLayout llSsidInfo,
      @NonNull RecyclerView recyclerView, @NonNull View ring, @NonNull View ringBottom,
      @NonNull TextView tvConnectedDevice, @NonNull TextView tvCountDownText,
      @NonNull TextView tvNeedPasswordIndicator, @NonNull TextView tvNoGuestWifiDesc,
      @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.clCountdownTimer = clCountdownTimer;
    this.dividerConnectedDevice = dividerConnectedDevice;
    this.dividerSsidInfo = dividerSsidInfo;
    this.ivNoLimit = ivNoLimit;
    this.llSsidInfo = llSsidInfo;
    this.recyclerView = recyclerView;
    this.ring = ring;
    this.ringBottom = ringBottom;
    this.tvConnectedDevice = tvConnectedDevice;
    this.tvCountDownText = tvCountDownText;
    this.tvNeedPasswordIndicator = tvNeedPasswordIndicator;
    this.tvNoGuestWifiDesc = tvNoGuestWifiDesc;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container-specific layout
    // params; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root's layout params suit it, and the attach is done on the next lines.
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_guest_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGuestWifiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id always holds the id being tried, so a break leaves the
    // failing id for the message below. For example, if btnSwitch and clCountdownTimer are found
    // but dividerConnectedDevice is not, id is R.id.dividerConnectedDevice and no later lookup
    // runs.
    missingId: {
      id = R.id.btnSwitch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.clCountdownTimer;
      ConstraintLayout clCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (clCountdownTimer == null) {
        break missingId;
      }

      id = R.id.dividerConnectedDevice;
      View dividerConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (dividerConnectedDevice == null) {
        break missingId;
      }

      // This layout id is spelled divider_ssid_info with underscores, unlike the camelCase field
      // it fills, so search the layout by that name.
      id = R.id.divider_ssid_info;
      View dividerSsidInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerSsidInfo == null) {
        break missingId;
      }

      id = R.id.ivNoLimit;
      ImageView ivNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLimit == null) {
        break missingId;
      }

      id = R.id.llSsidInfo;
      LinearLayout llSsidInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSsidInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ring;
      View ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.ringBottom;
      View ringBottom = ViewBindings.findChildViewById(rootView, id);
      if (ringBottom == null) {
        break missingId;
      }

      id = R.id.tvConnectedDevice;
      TextView tvConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDevice == null) {
        break missingId;
      }

      id = R.id.tvCountDownText;
      TextView tvCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownText == null) {
        break missingId;
      }

      id = R.id.tvNeedPasswordIndicator;
      TextView tvNeedPasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPasswordIndicator == null) {
        break missingId;
      }

      id = R.id.tvNoGuestWifiDesc;
      TextView tvNoGuestWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGuestWifiDesc == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups. A layout whose root is another type
      // fails here with a ClassCastException, not with the missing-view message.
      return new FragmentGuestWifiBinding((FrameLayout) rootView, btnSwitch, clCountdownTimer,
          dividerConnectedDevice, dividerSsidInfo, ivNoLimit, llSsidInfo, recyclerView, ring,
          ringBottom, tvConnectedDevice, tvCountDownText, tvNeedPasswordIndicator, tvNoGuestWifiDesc,
          tvSsid);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
