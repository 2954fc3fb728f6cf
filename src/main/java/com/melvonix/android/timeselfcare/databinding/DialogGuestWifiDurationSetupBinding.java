/*
 * Gives typed access to the views of the dialog_guest_wifi_duration_setup layout: a confirm
 * button, a header container, a back image, three number pickers with three labels, and a radio
 * group with two radio buttons. Both inflate overloads inflate that layout and hand the root to
 * bind, which can also be called on a view inflated elsewhere. bind resolves twelve children in a
 * fixed order and builds the binding only when all exist, so every public field is non-null for
 * the life of the object.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class DialogGuestWifiDurationSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbNoLimit;

  /**
   * Looked up separately from rbCustom and rbNoLimit; bind only checks that each id exists
   * somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rdOption;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  /**
   * Private so an instance can only come from bind, after all twelve child views were found.
   */
  private DialogGuestWifiDurationSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivBackButton, @NonNull NumberPicker npDay, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbNoLimit, @NonNull RadioGroup rdOption, @NonNull TextView tvDay,
      @NonNull TextView tvHour, @NonNull TextView tvMinute) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clHeader = clHeader;
    this.ivBackButton = ivBackButton;
    this.npDay = npDay;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.rbCustom = rbCustom;
    this.rbNoLimit = rbNoLimit;
    this.rdOption = rdOption;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestWifiDurationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestWifiDurationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false; attaching
    // happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guest_wifi_duration_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestWifiDurationSetupBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in the order of the fields, so when several views are missing the exception
    // reports the first in that order, for example btnConfirm before tvMinute.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // The resource ids np_day, np_hour, np_minute, rb_custom and rb_no_limit are spelled
      // differently from their fields, so renaming an id in the layout means changing the matching
      // R.id reference here, not the field name.
      id = R.id.np_day;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_minute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_no_limit;
      RadioButton rbNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbNoLimit == null) {
        break missingId;
      }

      id = R.id.rdOption;
      RadioGroup rdOption = ViewBindings.findChildViewById(rootView, id);
      if (rdOption == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogGuestWifiDurationSetupBinding((RelativeLayout) rootView, btnConfirm,
          clHeader, ivBackButton, npDay, npHour, npMinute, rbCustom, rbNoLimit, rdOption, tvDay,
          tvHour, tvMinute);
    }
    // Resolves the failed id to its resource name so the message names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
