/*
 * Binds the Wi-Fi configuration layout: four ConstraintLayout sections, three plain View dividers,
 * four images and six text views under a FrameLayout root. bind resolves all seventeen IDs in a
 * fixed order and returns a binding only when each one is present, otherwise it throws with the
 * first missing ID's name. Both inflate overloads inflate the layout detached, attach it through
 * addView if asked, and finish in bind, the sole caller of the private constructor. After
 * construction the object is read-only, and callers get the root through getRoot.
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

/**
 * Every field is final and public, so callers read the views directly and nothing in the class
 * reassigns them after construction.
 */
public final class FragmentWifiConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each section is a ConstraintLayout nested under the FrameLayout root; findChildViewById
   * searches the subtrees of the root's children, so views nested inside these sections are also
   * reachable.
   */
  @NonNull
  public final ConstraintLayout clBlacklist;

  @NonNull
  public final ConstraintLayout clConnectedWifi;

  @NonNull
  public final ConstraintLayout clGuestWifi;

  @NonNull
  public final ConstraintLayout clWifiSetting;

  /**
   * The dividers are held as plain View, so any view class in the layout passes the cast for these
   * three.
   */
  @NonNull
  public final View dividerBlacklist;

  @NonNull
  public final View dividerGuestWifi;

  @NonNull
  public final View dividerWifiSetting;

  @NonNull
  public final ImageView ivBlacklist;

  @NonNull
  public final ImageView ivConnectedWifi;

  @NonNull
  public final ImageView ivGuestWifi;

  @NonNull
  public final ImageView ivWifiSetting;

  @NonNull
  public final TextView tvBlacklistDisc;

  @NonNull
  public final TextView tvConnectedWifiDesc;

  @NonNull
  public final TextView tvGatewayNickname;

  @NonNull
  public final TextView tvGuestWifiDisc;

  @NonNull
  public final TextView tvGuestWifiState;

  @NonNull
  public final TextView tvWifiSettingDesc;

  /**
   * Takes seventeen child views plus the root, in the same order bind finds them; only bind calls
   * it.
   */
  private FragmentWifiConfigBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBlacklist, @NonNull ConstraintLayout clConnectedWifi,
      @NonNull ConstraintLayout clGuestWifi, @NonNull ConstraintLayout clWifiSetting,
      @NonNull View dividerBlacklist, @NonNull View dividerGuestWifi,
      @NonNull View dividerWifiSetting, @NonNull ImageView ivBlacklist,
      @NonNull ImageView ivConnectedWifi, @NonNull ImageView ivGuestWifi,
      @NonNull ImageView ivWifiSetting, @NonNull TextView tvBlacklistDisc,
      @NonNull TextView tvConnectedWifiDesc, @NonNull TextView tvGatewayNickname,
      @NonNull TextView tvGuestWifiDisc, @NonNull TextView tvGuestWifiState,
      @NonNull TextView tvWifiSettingDesc) {
    this.rootView = rootView;
    this.clBlacklist = clBlacklist;
    this.clConnectedWifi = clConnectedWifi;
    this.clGuestWifi = clGuestWifi;
    this.clWifiSetting = clWifiSetting;
    this.dividerBlacklist = dividerBlacklist;
    this.dividerGuestWifi = dividerGuestWifi;
    this.dividerWifiSetting = dividerWifiSetting;
    this.ivBlacklist = ivBlacklist;
    this.ivConnectedWifi = ivConnectedWifi;
    this.ivGuestWifi = ivGuestWifi;
    this.ivWifiSetting = ivWifiSetting;
    this.tvBlacklistDisc = tvBlacklistDisc;
    this.tvConnectedWifiDesc = tvConnectedWifiDesc;
    this.tvGatewayNickname = tvGatewayNickname;
    this.tvGuestWifiDisc = tvGuestWifiDisc;
    this.tvGuestWifiState = tvGuestWifiState;
    this.tvWifiSettingDesc = tvWifiSettingDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root's layout_ attributes go unused and the caller adds the
   * view itself.
   */
  @NonNull
  public static FragmentWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with false returns the new root rather than parent, and bind needs that root;
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With seventeen lookups the order matters when diagnosing a failure: if both ivGuestWifi and
   * tvGatewayNickname are missing, only ivGuestWifi is reported because it is looked up first. The
   * cast to FrameLayout runs last, so a wrong root type shows up as ClassCastException only after
   * every lookup has passed.
   */
  @NonNull
  public static FragmentWifiConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.clBlacklist;
      ConstraintLayout clBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (clBlacklist == null) {
        break missingId;
      }

      id = R.id.clConnectedWifi;
      ConstraintLayout clConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (clConnectedWifi == null) {
        break missingId;
      }

      id = R.id.clGuestWifi;
      ConstraintLayout clGuestWifi = ViewBindings.findChildViewById(rootView, id);
      if (clGuestWifi == null) {
        break missingId;
      }

      id = R.id.clWifiSetting;
      ConstraintLayout clWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (clWifiSetting == null) {
        break missingId;
      }

      id = R.id.dividerBlacklist;
      View dividerBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlacklist == null) {
        break missingId;
      }

      // The ID is the snake_case divider_guest_wifi while the field is dividerGuestWifi, so a
      // missing view here is reported under divider_guest_wifi.
      id = R.id.divider_guest_wifi;
      View dividerGuestWifi = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuestWifi == null) {
        break missingId;
      }

      id = R.id.dividerWifiSetting;
      View dividerWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (dividerWifiSetting == null) {
        break missingId;
      }

      id = R.id.ivBlacklist;
      ImageView ivBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (ivBlacklist == null) {
        break missingId;
      }

      id = R.id.ivConnectedWifi;
      ImageView ivConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedWifi == null) {
        break missingId;
      }

      id = R.id.ivGuestWifi;
      ImageView ivGuestWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestWifi == null) {
        break missingId;
      }

      id = R.id.ivWifiSetting;
      ImageView ivWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSetting == null) {
        break missingId;
      }

      id = R.id.tvBlacklistDisc;
      TextView tvBlacklistDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklistDisc == null) {
        break missingId;
      }

      id = R.id.tvConnectedWifiDesc;
      TextView tvConnectedWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedWifiDesc == null) {
        break missingId;
      }

      id = R.id.tvGatewayNickname;
      TextView tvGatewayNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayNickname == null) {
        break missingId;
      }

      id = R.id.tvGuestWifiDisc;
      TextView tvGuestWifiDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiDisc == null) {
        break missingId;
      }

      id = R.id.tvGuestWifiState;
      TextView tvGuestWifiState = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWifiState == null) {
        break missingId;
      }

      id = R.id.tvWifiSettingDesc;
      TextView tvWifiSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSettingDesc == null) {
        break missingId;
      }

      return new FragmentWifiConfigBinding((FrameLayout) rootView, clBlacklist, clConnectedWifi,
          clGuestWifi, clWifiSetting, dividerBlacklist, dividerGuestWifi, dividerWifiSetting,
          ivBlacklist, ivConnectedWifi, ivGuestWifi, ivWifiSetting, tvBlacklistDisc,
          tvConnectedWifiDesc, tvGatewayNickname, tvGuestWifiDisc, tvGuestWifiState,
          tvWifiSettingDesc);
    }
    // The ID always comes from R, so this yields a qualified name such as
    // "com.melvonix.android.timeselfcare:id/clBlacklist".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // a layout that does not match fails at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
