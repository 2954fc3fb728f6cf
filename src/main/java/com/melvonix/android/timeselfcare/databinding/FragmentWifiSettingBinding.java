/*
 * Holds typed references to the views of the fragment_wifi_setting layout so callers read them as
 * fields instead of looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind resolves
 * all 25 child views by id and only then calls the private constructor. A missing child stops bind
 * with a NullPointerException naming that id, so an instance exists only when the whole layout
 * matched, and getRoot returns the FrameLayout that was bound.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentWifiSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.btn_enable_wifi_toggle, the only id in this layout whose resource name is not
   * spelled like its field, so renaming either side means editing the matching lookup in bind.
   */
  @NonNull
  public final ToggleButton btnEnableWifiToggle;

  @NonNull
  public final ToggleButton btnHideWifiToggle;

  @NonNull
  public final ToggleButton btnWifiSchedulingToggle;

  @NonNull
  public final ConstraintLayout clChangeWifiName;

  @NonNull
  public final ConstraintLayout clCloseAt;

  @NonNull
  public final ConstraintLayout clHideWifi;

  @NonNull
  public final ConstraintLayout clStartAt;

  @NonNull
  public final ConstraintLayout clSubDualband;

  @NonNull
  public final ConstraintLayout clWifiScheduling;

  /**
   * Declared as plain View, so the layout may use any view class under this id without the lookup
   * in bind failing on a cast.
   */
  @NonNull
  public final View dividerWifiScheduling;

  @NonNull
  public final ImageView ivChangeWifiName;

  @NonNull
  public final ImageView ivCloseAt;

  @NonNull
  public final ImageView ivStartAt;

  @NonNull
  public final LinearLayout llDuabandOverall;

  @NonNull
  public final TextView tvCloseAt;

  @NonNull
  public final TextView tvCloseAtValue;

  @NonNull
  public final TextView tvHideWifiDesc;

  @NonNull
  public final TextView tvHideWifiHeader;

  @NonNull
  public final TextView tvOnOffWifiDesc;

  @NonNull
  public final TextView tvOnOffWifiHeader;

  @NonNull
  public final TextView tvStartAt;

  @NonNull
  public final TextView tvStartAtValue;

  @NonNull
  public final TextView tvTitleChangeWifiName;

  @NonNull
  public final TextView tvWifiSchedulingDesc;

  @NonNull
  public final TextView tvWifiSchedulingHeader;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there; the constructor only stores references and looks nothing up itself.
   */
  private FragmentWifiSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ToggleButton btnEnableWifiToggle, @NonNull ToggleButton btnHideWifiToggle,
      @NonNull ToggleButton btnWifiSchedulingToggle, @NonNull ConstraintLayout clChangeWifiName,
      @NonNull ConstraintLayout clCloseAt, @NonNull ConstraintLayout clHideWifi,
      @NonNull ConstraintLayout clStartAt, @NonNull ConstraintLayout clSubDualband,
      @NonNull ConstraintLayout clWifiScheduling, @NonNull View dividerWifiScheduling,
      @NonNull ImageView ivChangeWifiName, @NonNull ImageView ivCloseAt,
      @NonNull ImageView ivStartAt, @NonNull LinearLayout llDuabandOverall,
      @NonNull TextView tvCloseAt, @NonNull TextView tvCloseAtValue, @NonNull TextView tvHideWifiDesc,
      @NonNull TextView tvHideWifiHeader, @NonNull TextView tvOnOffWifiDesc,
      @NonNull TextView tvOnOffWifiHeader, @NonNull TextView tvStartAt,
      @NonNull TextView tvStartAtValue, @NonNull TextView tvTitleChangeWifiName,
      @NonNull TextView tvWifiSchedulingDesc, @NonNull TextView tvWifiSchedulingHeader) {
    this.rootView = rootView;
    this.btnEnableWifiToggle = btnEnableWifiToggle;
    this.btnHideWifiToggle = btnHideWifiToggle;
    this.btnWifiSchedulingToggle = btnWifiSchedulingToggle;
    this.clChangeWifiName = clChangeWifiName;
    this.clCloseAt = clCloseAt;
    this.clHideWifi = clHideWifi;
    this.clStartAt = clStartAt;
    this.clSubDualband = clSubDualband;
    this.clWifiScheduling = clWifiScheduling;
    this.dividerWifiScheduling = dividerWifiScheduling;
    this.ivChangeWifiName = ivChangeWifiName;
    this.ivCloseAt = ivCloseAt;
    this.ivStartAt = ivStartAt;
    this.llDuabandOverall = llDuabandOverall;
    this.tvCloseAt = tvCloseAt;
    this.tvCloseAtValue = tvCloseAtValue;
    this.tvHideWifiDesc = tvHideWifiDesc;
    this.tvHideWifiHeader = tvHideWifiHeader;
    this.tvOnOffWifiDesc = tvOnOffWifiDesc;
    this.tvOnOffWifiHeader = tvOnOffWifiHeader;
    this.tvStartAt = tvStartAt;
    this.tvStartAtValue = tvStartAtValue;
    this.tvTitleChangeWifiName = tvTitleChangeWifiName;
    this.tvWifiSchedulingDesc = tvWifiSchedulingDesc;
    this.tvWifiSchedulingHeader = tvWifiSchedulingHeader;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to FrameLayout, so callers need no cast to
   * reach FrameLayout methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root; the
   * root's own layout_ attributes are dropped, and a container that adds it later gives it default
   * params.
   */
  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so parent is used only to
   * build the root's layout params before the new tree reaches bind.
   */
  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_setting, parent, false);
    // Adding here instead of letting the inflater attach keeps root pointing at the inflated
    // layout itself, which bind needs; an attaching inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from either inflate overload or one inflated elsewhere; the root must be a
   * FrameLayout, since the cast before the constructor call throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentWifiSettingBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, so after a break it names exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw; the return inside is reached only when all 25 lookups
    // succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both ivCloseAt and
      // tvStartAtValue were absent, only ivCloseAt would be reported and tvStartAtValue would
      // never be checked.
      id = R.id.btn_enable_wifi_toggle;
      // findChildViewById is generic, so the cast to ToggleButton happens at this assignment; a
      // view with this id but another class fails here with ClassCastException rather than with
      // the missing-id message.
      ToggleButton btnEnableWifiToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableWifiToggle == null) {
        break missingId;
      }

      id = R.id.btnHideWifiToggle;
      ToggleButton btnHideWifiToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnHideWifiToggle == null) {
        break missingId;
      }

      id = R.id.btnWifiSchedulingToggle;
      ToggleButton btnWifiSchedulingToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiSchedulingToggle == null) {
        break missingId;
      }

      id = R.id.clChangeWifiName;
      ConstraintLayout clChangeWifiName = ViewBindings.findChildViewById(rootView, id);
      if (clChangeWifiName == null) {
        break missingId;
      }

      id = R.id.clCloseAt;
      ConstraintLayout clCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (clCloseAt == null) {
        break missingId;
      }

      id = R.id.clHideWifi;
      ConstraintLayout clHideWifi = ViewBindings.findChildViewById(rootView, id);
      if (clHideWifi == null) {
        break missingId;
      }

      id = R.id.clStartAt;
      ConstraintLayout clStartAt = ViewBindings.findChildViewById(rootView, id);
      if (clStartAt == null) {
        break missingId;
      }

      id = R.id.clSubDualband;
      ConstraintLayout clSubDualband = ViewBindings.findChildViewById(rootView, id);
      if (clSubDualband == null) {
        break missingId;
      }

      id = R.id.clWifiScheduling;
      ConstraintLayout clWifiScheduling = ViewBindings.findChildViewById(rootView, id);
      if (clWifiScheduling == null) {
        break missingId;
      }

      id = R.id.dividerWifiScheduling;
      View dividerWifiScheduling = ViewBindings.findChildViewById(rootView, id);
      if (dividerWifiScheduling == null) {
        break missingId;
      }

      id = R.id.ivChangeWifiName;
      ImageView ivChangeWifiName = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeWifiName == null) {
        break missingId;
      }

      id = R.id.ivCloseAt;
      ImageView ivCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAt == null) {
        break missingId;
      }

      id = R.id.ivStartAt;
      ImageView ivStartAt = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAt == null) {
        break missingId;
      }

      id = R.id.llDuabandOverall;
      LinearLayout llDuabandOverall = ViewBindings.findChildViewById(rootView, id);
      if (llDuabandOverall == null) {
        break missingId;
      }

      id = R.id.tvCloseAt;
      TextView tvCloseAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAt == null) {
        break missingId;
      }

      id = R.id.tvCloseAtValue;
      TextView tvCloseAtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAtValue == null) {
        break missingId;
      }

      id = R.id.tvHideWifiDesc;
      TextView tvHideWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHideWifiDesc == null) {
        break missingId;
      }

      id = R.id.tvHideWifiHeader;
      TextView tvHideWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHideWifiHeader == null) {
        break missingId;
      }

      id = R.id.tvOnOffWifiDesc;
      TextView tvOnOffWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOffWifiDesc == null) {
        break missingId;
      }

      id = R.id.tvOnOffWifiHeader;
      TextView tvOnOffWifiHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOffWifiHeader == null) {
        break missingId;
      }

      id = R.id.tvStartAt;
      TextView tvStartAt = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAt == null) {
        break missingId;
      }

      id = R.id.tvStartAtValue;
      TextView tvStartAtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAtValue == null) {
        break missingId;
      }

      id = R.id.tvTitleChangeWifiName;
      TextView tvTitleChangeWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeWifiName == null) {
        break missingId;
      }

      id = R.id.tvWifiSchedulingDesc;
      TextView tvWifiSchedulingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSchedulingDesc == null) {
        break missingId;
      }

      id = R.id.tvWifiSchedulingHeader;
      TextView tvWifiSchedulingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSchedulingHeader == null) {
        break missingId;
      }

      // Casting the bound root here is what ties getRoot to FrameLayout; many parameters share a
      // type, so the arguments must follow the constructor's order exactly, because a swapped pair
      // would still compile.
      return new FragmentWifiSettingBinding((FrameLayout) rootView, btnEnableWifiToggle,
          btnHideWifiToggle, btnWifiSchedulingToggle, clChangeWifiName, clCloseAt, clHideWifi,
          clStartAt, clSubDualband, clWifiScheduling, dividerWifiScheduling, ivChangeWifiName,
          ivCloseAt, ivStartAt, llDuabandOverall, tvCloseAt, tvCloseAtValue, tvHideWifiDesc,
          tvHideWifiHeader, tvOnOffWifiDesc, tvOnOffWifiHeader, tvStartAt, tvStartAtValue,
          tvTitleChangeWifiName, tvWifiSchedulingDesc, tvWifiSchedulingHeader);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing clHideWifi
    // gives a message ending in id/clHideWifi.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces once, at bind time, before any caller touches a field,
    // rather than later as a null dereference somewhere in the fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
