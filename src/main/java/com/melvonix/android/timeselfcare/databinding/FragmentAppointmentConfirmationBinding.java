/*
 * Binds the appointment confirmation layout by holding direct references to 26 views found under
 * its ConstraintLayout root, so callers reach each view through a field instead of repeated
 * lookups. Both inflate overloads inflate the layout and hand the result to bind. bind looks up
 * every view by id in a fixed order and either builds the binding with all of them or throws on
 * the first one absent. The object holds no state beyond these final references, and each call to
 * inflate or bind returns a fresh binding over the views that root contains.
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
 * Every field is final and set once in the private constructor, whose only caller is bind after
 * all null checks pass, so an existing binding never holds a null view.
 */
public final class FragmentAppointmentConfirmationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type comes from the cast in bind, not from
   * an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blackLine;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout calendar;

  @NonNull
  public final ConstraintLayout clChargeNote;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextInputEditText etProblemDesc;

  @NonNull
  public final ImageView ivAppointment;

  @NonNull
  public final ImageView ivBuilding;

  @NonNull
  public final ImageView ivContactNumber;

  @NonNull
  public final ImageView ivExclamationMark;

  @NonNull
  public final View pinkLine;

  @NonNull
  public final ScrollView svAppointment;

  @NonNull
  public final TextInputLayout tilProblemDesc;

  @NonNull
  public final TextView tvAddressBuilding;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAppointmentDate;

  @NonNull
  public final TextView tvAppointmentDetails;

  @NonNull
  public final TextView tvAppointmentTimeslot;

  @NonNull
  public final TextView tvChargeNote;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvPrimaryContactNumber;

  @NonNull
  public final TextView tvSecondaryContactNumberValue;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns views that bind has already found and null-checked; it does no lookups itself, so
   * calling it with unchecked views would break the non-null guarantee of the public fields.
   */
  private FragmentAppointmentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackLine, @NonNull Button btnConfirm, @NonNull ConstraintLayout calendar,
      @NonNull ConstraintLayout clChargeNote, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextInputEditText etProblemDesc,
      @NonNull ImageView ivAppointment, @NonNull ImageView ivBuilding,
      @NonNull ImageView ivContactNumber, @NonNull ImageView ivExclamationMark,
      @NonNull View pinkLine, @NonNull ScrollView svAppointment,
      @NonNull TextInputLayout tilProblemDesc, @NonNull TextView tvAddressBuilding,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAppointmentDate,
      @NonNull TextView tvAppointmentDetails, @NonNull TextView tvAppointmentTimeslot,
      @NonNull TextView tvChargeNote, @NonNull TextView tvContactNumber,
      @NonNull TextView tvPrimaryContactNumber, @NonNull TextView tvSecondaryContactNumberValue,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blackLine = blackLine;
    this.btnConfirm = btnConfirm;
    this.calendar = calendar;
    this.clChargeNote = clChargeNote;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etProblemDesc = etProblemDesc;
    this.ivAppointment = ivAppointment;
    this.ivBuilding = ivBuilding;
    this.ivContactNumber = ivContactNumber;
    this.ivExclamationMark = ivExclamationMark;
    this.pinkLine = pinkLine;
    this.svAppointment = svAppointment;
    this.tilProblemDesc = tilProblemDesc;
    this.tvAddressBuilding = tvAddressBuilding;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentDetails = tvAppointmentDetails;
    this.tvAppointmentTimeslot = tvAppointmentTimeslot;
    this.tvChargeNote = tvChargeNote;
    this.tvContactNumber = tvContactNumber;
    this.tvPrimaryContactNumber = tvPrimaryContactNumber;
    this.tvSecondaryContactNumberValue = tvSecondaryContactNumberValue;
    this.tvServiceAddress = tvServiceAddress;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view bind received, so the caller gets back the same object it inflated or
   * passed in, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the inflater has nothing to build layout params from, so the
   * layout_ attributes on the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentAppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so it can create fitting layout params, but the
   * attach flag given to LayoutInflater is always false; attaching is done by hand so the returned
   * view is the layout root rather than the parent.
   */
  @NonNull
  public static FragmentAppointmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appointment_confirmation, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already added, so a missing view throws while the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Worked case: on a root lacking tvChargeNote, the first twenty lookups succeed, id is set to
   * R.id.tvChargeNote, its null check breaks out, and the error names that id. tvContactNumber and
   * the later views are never checked, so only the first absent view in this order is ever
   * reported.
   */
  @NonNull
  public static FragmentAppointmentConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block know which view
      // failed; assigning it after the null check would report the previous view instead.
      id = R.id.blackLine;
      // findChildViewById searches the children of rootView, not rootView itself, so an id that
      // matches only the root is not found. A root that is not a ViewGroup has no children, so
      // this first lookup fails.
      View blackLine = ViewBindings.findChildViewById(rootView, id);
      if (blackLine == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.calendar;
      ConstraintLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.clChargeNote;
      ConstraintLayout clChargeNote = ViewBindings.findChildViewById(rootView, id);
      if (clChargeNote == null) {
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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etProblemDesc;
      TextInputEditText etProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (etProblemDesc == null) {
        break missingId;
      }

      id = R.id.ivAppointment;
      ImageView ivAppointment = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointment == null) {
        break missingId;
      }

      id = R.id.ivBuilding;
      ImageView ivBuilding = ViewBindings.findChildViewById(rootView, id);
      if (ivBuilding == null) {
        break missingId;
      }

      id = R.id.ivContactNumber;
      ImageView ivContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivContactNumber == null) {
        break missingId;
      }

      id = R.id.ivExclamationMark;
      ImageView ivExclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamationMark == null) {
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

      id = R.id.tilProblemDesc;
      TextInputLayout tilProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilProblemDesc == null) {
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

      id = R.id.tvAppointmentDate;
      TextView tvAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDetails;
      TextView tvAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDetails == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTimeslot;
      TextView tvAppointmentTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTimeslot == null) {
        break missingId;
      }

      id = R.id.tvChargeNote;
      TextView tvChargeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeNote == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvPrimaryContactNumber;
      TextView tvPrimaryContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryContactNumber == null) {
        break missingId;
      }

      id = R.id.tvSecondaryContactNumberValue;
      TextView tvSecondaryContactNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryContactNumberValue == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a root of another type could pass
      // every lookup and still fail here with ClassCastException.
      return new FragmentAppointmentConfirmationBinding((ConstraintLayout) rootView, blackLine,
          btnConfirm, calendar, clChargeNote, divider1, divider2, divider3, etProblemDesc,
          ivAppointment, ivBuilding, ivContactNumber, ivExclamationMark, pinkLine, svAppointment,
          tilProblemDesc, tvAddressBuilding, tvAddressDetail, tvAppointmentDate,
          tvAppointmentDetails, tvAppointmentTimeslot, tvChargeNote, tvContactNumber,
          tvPrimaryContactNumber, tvSecondaryContactNumberValue, tvServiceAddress, tvTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:id/name form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can get a binding that has missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
