/*
 * Binds the fragment_appointment_withdraw layout, a ConstraintLayout root that holds a button, a
 * details container, image views, a scroll view and text views for address, appointment and
 * contact values. Callers either inflate the layout through the inflate overloads, which end in
 * bind, or call bind on an existing root. bind looks up each required view by id in declaration
 * order and builds the binding only if all of them are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

/**
 * Holds only final references, so the same view objects are returned for the life of the binding.
 */
public final class FragmentAppointmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ConstraintLayout clWithdrawDetails;

  @NonNull
  public final ImageView ivAppointment;

  @NonNull
  public final ImageView ivBuilding;

  @NonNull
  public final ImageView ivContactNumber;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ScrollView svAppointment;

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
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvPrimaryContactNumberValue;

  @NonNull
  public final TextView tvSecondaryContactNumberValue;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after each view was confirmed non-null.
   */
  private FragmentAppointmentWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWithdraw, @NonNull ConstraintLayout clWithdrawDetails,
      @NonNull ImageView ivAppointment, @NonNull ImageView ivBuilding,
      @NonNull ImageView ivContactNumber, @NonNull ImageView ivTitle,
      @NonNull ScrollView svAppointment, @NonNull TextView tvAddressBuilding,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAppointmentDate,
      @NonNull TextView tvAppointmentDetails, @NonNull TextView tvAppointmentTimeslot,
      @NonNull TextView tvContactNumber, @NonNull TextView tvPrimaryContactNumberValue,
      @NonNull TextView tvSecondaryContactNumberValue, @NonNull TextView tvServiceAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.clWithdrawDetails = clWithdrawDetails;
    this.ivAppointment = ivAppointment;
    this.ivBuilding = ivBuilding;
    this.ivContactNumber = ivContactNumber;
    this.ivTitle = ivTitle;
    this.svAppointment = svAppointment;
    this.tvAddressBuilding = tvAddressBuilding;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAppointmentDate = tvAppointmentDate;
    this.tvAppointmentDetails = tvAppointmentDetails;
    this.tvAppointmentTimeslot = tvAppointmentTimeslot;
    this.tvContactNumber = tvContactNumber;
    this.tvPrimaryContactNumberValue = tvPrimaryContactNumberValue;
    this.tvSecondaryContactNumberValue = tvSecondaryContactNumberValue;
    this.tvServiceAddress = tvServiceAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, when given, only contributes layout
    // parameters to the new root.
    View root = inflater.inflate(R.layout.fragment_appointment_withdraw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    // Binding runs after any attaching, so on a missing view the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentWithdrawBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the error path after the block knows which one
    // failed.
    int id;
    // Any null lookup breaks out of this block; only the return at its end leaves without an
    // error.
    missingId: {
      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.clWithdrawDetails;
      ConstraintLayout clWithdrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (clWithdrawDetails == null) {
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

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.svAppointment;
      // A failure at svAppointment means the six views looked up before it were present, while the
      // views after it are never searched.
      ScrollView svAppointment = ViewBindings.findChildViewById(rootView, id);
      if (svAppointment == null) {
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

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvPrimaryContactNumberValue;
      TextView tvPrimaryContactNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryContactNumberValue == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; it runs only once every child
      // lookup has succeeded.
      return new FragmentAppointmentWithdrawBinding((ConstraintLayout) rootView, btnWithdraw,
          clWithdrawDetails, ivAppointment, ivBuilding, ivContactNumber, ivTitle, svAppointment,
          tvAddressBuilding, tvAddressDetail, tvAppointmentDate, tvAppointmentDetails,
          tvAppointmentTimeslot, tvContactNumber, tvPrimaryContactNumberValue,
          tvSecondaryContactNumberValue, tvServiceAddress, tvTitle);
    }
    // For example, a missing tvTitle leaves id equal to R.id.tvTitle, and its resource name
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
