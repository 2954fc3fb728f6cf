/*
 * Binds the appointment confirmation edit layout, whose 20 views include three text input fields
 * each found together with its TextInputLayout. Either inflate overload inflates the layout and
 * delegates to bind, which looks up each view by id in a fixed order. The result is a binding with
 * final references to all of them, or an exception naming the first one absent. No state is shared
 * between instances; every call builds a new binding over the given root.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private and bind is its only caller, so every public field here is guaranteed
 * non-null once a binding exists.
 */
public final class FragmentAppointmentConfirmationEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; typed ConstraintLayout because bind casts the root when it
   * constructs the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blackLine;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout calendar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText etAppointmentTimeslot;

  @NonNull
  public final TextInputEditText etPrimaryContactNumber;

  @NonNull
  public final TextInputEditText etSecondaryContactNumber;

  @NonNull
  public final ImageView ivBuilding;

  @NonNull
  public final View pinkLine;

  @NonNull
  public final ScrollView svAppointment;

  @NonNull
  public final TextInputLayout tilAppointmentTimeslot;

  @NonNull
  public final TextInputLayout tilPrimaryContactNumber;

  @NonNull
  public final TextInputLayout tilSecondaryContactNumber;

  @NonNull
  public final TextView tvAddressBuilding;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAppointmentDetails;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the 20 views in the same order bind finds them; it only stores them, and
   * all checking has already happened in bind.
   */
  private FragmentAppointmentConfirmationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackLine, @NonNull Button btnSave, @NonNull ConstraintLayout calendar,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull TextInputEditText etAppointmentTimeslot,
      @NonNull TextInputEditText etPrimaryContactNumber,
      @NonNull TextInputEditText etSecondaryContactNumber, @NonNull ImageView ivBuilding,
      @NonNull View pinkLine, @NonNull ScrollView svAppointment,
      @NonNull TextInputLayout tilAppointmentTimeslot,
      @NonNull TextInputLayout tilPrimaryContactNumber,
      @NonNull TextInputLayout tilSecondaryContactNumber, @NonNull TextView tvAddressBuilding,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAppointmentDetails,
      @NonNull TextView tvContactNumber, @NonNull TextView tvServiceAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blackLine = blackLine;
    this.btnSave = btnSave;
    this.calendar = calendar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etAppointmentTimeslot = etAppointmentTimeslot;
    this.etPrimaryContactNumber = etPrimaryContactNumber;
    this.etSecondaryContactNumber = etSecondaryContactNumber;
    this.ivBuilding = ivBuilding;
    this.pinkLine = pinkLine;
    this.svAppointment = svAppointment;
    this.tilAppointmentTimeslot = tilAppointmentTimeslot;
    this.tilPrimaryContactNumber = tilPrimaryContactNumber;
    this.tilSecondaryContactNumber = tilSecondaryContactNumber;
    this.tvAddressBuilding = tvAddressBuilding;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAppointmentDetails = tvAppointmentDetails;
    this.tvContactNumber = tvContactNumber;
    this.tvServiceAddress = tvServiceAddress;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view given to bind, which is also the view inflate produced, so callers get the
   * layout root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, layout params from the XML root are dropped. This suits
   * callers that add the view themselves.
   */
  @NonNull
  public static FragmentAppointmentConfirmationEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentConfirmationEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater generate layout params, but LayoutInflater is never told to
    // attach. When it attaches it returns the parent, not the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_appointment_confirmation_edit, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView, so a non-null
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a layout missing a view still ends up added to
    // parent before the exception.
    return bind(root);
  }

  /**
   * Worked case: if tilPrimaryContactNumber is absent, the twelve lookups before it succeed, id
   * holds R.id.tilPrimaryContactNumber when the null check breaks out, and the message names that
   * id. The seven views after it are never looked up, so only the first gap in this order shows
   * up.
   */
  @NonNull
  public static FragmentAppointmentConfirmationEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is written before its lookup so that, after any break, id still names the view
      // that was missing.
      id = R.id.blackLine;
      // findChildViewById looks only among the descendants of rootView; if rootView is not a
      // ViewGroup, this first lookup returns null and blackLine is reported missing.
      View blackLine = ViewBindings.findChildViewById(rootView, id);
      if (blackLine == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calendar;
      ConstraintLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.etAppointmentTimeslot;
      TextInputEditText etAppointmentTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (etAppointmentTimeslot == null) {
        break missingId;
      }

      id = R.id.etPrimaryContactNumber;
      TextInputEditText etPrimaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryContactNumber == null) {
        break missingId;
      }

      id = R.id.etSecondaryContactNumber;
      TextInputEditText etSecondaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryContactNumber == null) {
        break missingId;
      }

      id = R.id.ivBuilding;
      ImageView ivBuilding = ViewBindings.findChildViewById(rootView, id);
      if (ivBuilding == null) {
        break missingId;
      }

      id = R.id.pinkLine;
      View pinkLine = ViewBindings.findChildViewById(rootView, id);
      if (pinkLine == null) {
        break missingId;
      }

      id = R.id.svAppointment;
      ScrollView svAppointment = ViewBindings.findChildViewById(rootView, id);
      if (svAppointment == null) {
        break missingId;
      }

      id = R.id.tilAppointmentTimeslot;
      TextInputLayout tilAppointmentTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (tilAppointmentTimeslot == null) {
        break missingId;
      }

      id = R.id.tilPrimaryContactNumber;
      TextInputLayout tilPrimaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPrimaryContactNumber == null) {
        break missingId;
      }

      id = R.id.tilSecondaryContactNumber;
      TextInputLayout tilSecondaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilSecondaryContactNumber == null) {
        break missingId;
      }

      id = R.id.tvAddressBuilding;
      TextView tvAddressBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBuilding == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDetails;
      TextView tvAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDetails == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceAddress;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a ConstraintLayout
      // throws ClassCastException here even though every child was found.
      return new FragmentAppointmentConfirmationEditBinding((ConstraintLayout) rootView, blackLine,
          btnSave, calendar, divider1, divider2, etAppointmentTimeslot, etPrimaryContactNumber,
          etSecondaryContactNumber, ivBuilding, pinkLine, svAppointment, tilAppointmentTimeslot,
          tilPrimaryContactNumber, tilSecondaryContactNumber, tvAddressBuilding, tvAddressDetail,
          tvAppointmentDetails, tvContactNumber, tvServiceAddress, tvTitle);
    }
    // Runs only after a break. The numeric id is converted to its package:id/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from ever returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
