/*
 * Locates and holds references to the views of the fragment_appointment_result layout, whose root
 * is a ConstraintLayout. The inflate overloads inflate that layout, optionally add it to a parent,
 * and then hand the root to bind. bind looks up each required child by id in a fixed order. Only
 * when every lookup succeeds does it call the private constructor, so a constructed binding never
 * holds a null view field. The first lookup that fails ends the search and becomes a
 * NullPointerException naming the missing id, so inflate fails exactly as a direct bind call
 * would.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot; it keeps no state beyond
 * the view references captured when bind succeeds.
 */
public final class FragmentAppointmentResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as ConstraintLayout because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blackLine;

  @NonNull
  public final View blackLine2;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final ConstraintLayout clRescheduleWithdraw;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clSetAppointment;

  @NonNull
  public final Guideline gl40;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRWIcon;

  @NonNull
  public final View pinkLine;

  @NonNull
  public final ScrollView svAppointment;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAppointmentDetails;

  @NonNull
  public final TextView tvAppointmentDetailsValue;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvPrimaryNumberValue;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultDetail;

  @NonNull
  public final TextView tvResultHeader;

  @NonNull
  public final TextView tvSecondaryContactNumberValue;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceValue;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvSubmittedValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentAppointmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackLine, @NonNull View blackLine2, @NonNull Button btnBackToHome,
      @NonNull ConstraintLayout clRescheduleWithdraw, @NonNull ConstraintLayout clResult,
      @NonNull ConstraintLayout clSetAppointment, @NonNull Guideline gl40, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRWIcon, @NonNull View pinkLine, @NonNull ScrollView svAppointment,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvAppointmentDetails, @NonNull TextView tvAppointmentDetailsValue,
      @NonNull TextView tvContactNumber, @NonNull TextView tvPrimaryNumberValue,
      @NonNull TextView tvResultDesc, @NonNull TextView tvResultDetail,
      @NonNull TextView tvResultHeader, @NonNull TextView tvSecondaryContactNumberValue,
      @NonNull TextView tvService, @NonNull TextView tvServiceValue, @NonNull TextView tvSubmitted,
      @NonNull TextView tvSubmittedValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blackLine = blackLine;
    this.blackLine2 = blackLine2;
    this.btnBackToHome = btnBackToHome;
    this.clRescheduleWithdraw = clRescheduleWithdraw;
    this.clResult = clResult;
    this.clSetAppointment = clSetAppointment;
    this.gl40 = gl40;
    this.ivIcon = ivIcon;
    this.ivRWIcon = ivRWIcon;
    this.pinkLine = pinkLine;
    this.svAppointment = svAppointment;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvAppointmentDetails = tvAppointmentDetails;
    this.tvAppointmentDetailsValue = tvAppointmentDetailsValue;
    this.tvContactNumber = tvContactNumber;
    this.tvPrimaryNumberValue = tvPrimaryNumberValue;
    this.tvResultDesc = tvResultDesc;
    this.tvResultDetail = tvResultDetail;
    this.tvResultHeader = tvResultHeader;
    this.tvSecondaryContactNumberValue = tvSecondaryContactNumberValue;
    this.tvService = tvService;
    this.tvServiceValue = tvServiceValue;
    this.tvSubmitted = tvSubmitted;
    this.tvSubmittedValue = tvSubmittedValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the parent still supplies
    // layout parameters while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_appointment_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binds the fresh root whether or not it was attached, so a missing view id fails here with
    // the same exception a direct bind call would throw.
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup stores its id first and breaks out of this block on a null result; a full match
    // returns from inside the block, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.blackLine;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches; the null check is how each required view is tested.
      View blackLine = ViewBindings.findChildViewById(rootView, id);
      if (blackLine == null) {
        break missingId;
      }

      id = R.id.blackLine2;
      View blackLine2 = ViewBindings.findChildViewById(rootView, id);
      if (blackLine2 == null) {
        break missingId;
      }

      id = R.id.btnBackToHome;
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.clRescheduleWithdraw;
      ConstraintLayout clRescheduleWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (clRescheduleWithdraw == null) {
        break missingId;
      }

      id = R.id.clResult;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.clSetAppointment;
      ConstraintLayout clSetAppointment = ViewBindings.findChildViewById(rootView, id);
      if (clSetAppointment == null) {
        break missingId;
      }

      id = R.id.gl40;
      // The lookup is generic, so its result takes the type of the local it is assigned to; a view
      // with this id but a different class throws ClassCastException at the assignment instead of
      // being reported as missing.
      Guideline gl40 = ViewBindings.findChildViewById(rootView, id);
      if (gl40 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRWIcon;
      ImageView ivRWIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRWIcon == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDetails;
      TextView tvAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDetails == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDetailsValue;
      TextView tvAppointmentDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDetailsValue == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvPrimaryNumberValue;
      TextView tvPrimaryNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryNumberValue == null) {
        break missingId;
      }

      id = R.id.tvResultDesc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tvResultDetail;
      TextView tvResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDetail == null) {
        break missingId;
      }

      id = R.id.tvResultHeader;
      TextView tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      id = R.id.tvSecondaryContactNumberValue;
      TextView tvSecondaryContactNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryContactNumberValue == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceValue;
      TextView tvServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceValue == null) {
        break missingId;
      }

      id = R.id.tvSubmitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tvSubmittedValue;
      TextView tvSubmittedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // tvTitle is the last lookup, so getting past this check means every required view exists
      // under rootView.
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child was found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FragmentAppointmentResultBinding((ConstraintLayout) rootView, blackLine, blackLine2,
          btnBackToHome, clRescheduleWithdraw, clResult, clSetAppointment, gl40, ivIcon, ivRWIcon,
          pinkLine, svAppointment, tvAddress, tvAddressValue, tvAppointmentDetails,
          tvAppointmentDetailsValue, tvContactNumber, tvPrimaryNumberValue, tvResultDesc,
          tvResultDetail, tvResultHeader, tvSecondaryContactNumberValue, tvService, tvServiceValue,
          tvSubmitted, tvSubmittedValue, tvTitle);
    }
    // Turns the failing id into its full resource name; for example, an absent tvAddress leaves id
    // equal to R.id.tvAddress, and the name comes back as the package followed by :id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, and it names only the first absent view in
    // lookup order because the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
