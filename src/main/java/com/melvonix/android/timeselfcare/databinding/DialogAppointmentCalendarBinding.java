/*
 * Holds typed references to the seven views of the appointment-calendar dialog layout: the confirm
 * button, the calendar, the timeslot field and its wrapping layout, two frame layouts and a close
 * icon. Callers get an instance from either inflate overload, or from bind on an existing tree.
 * Every path ends in bind, which checks each id in turn and throws on the first one that is
 * absent. The root is exposed as a LinearLayout, so the layout's top element has to be one.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Typed references to the views of R.layout.dialog_appointment_calendar that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogAppointmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextInputEditText etTimeslot;

  @NonNull
  public final FrameLayout flDummyHeaderBlocker;

  @NonNull
  public final FrameLayout flProgressLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilTimeslot;

  /**
   * Private, and bind is its only caller. bind passes each view after its null check, so every
   * field is non-null once the binding is built.
   */
  private DialogAppointmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull MaterialCalendarView calendarView, @NonNull TextInputEditText etTimeslot, @NonNull FrameLayout flDummyHeaderBlocker, @NonNull FrameLayout flProgressLayout, @NonNull ImageView ivClose, @NonNull TextInputLayout tilTimeslot) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.etTimeslot = etTimeslot;
    this.flDummyHeaderBlocker = flDummyHeaderBlocker;
    this.flProgressLayout = flProgressLayout;
    this.ivClose = ivClose;
    this.tilTimeslot = tilTimeslot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to generate layout parameters. Attaching is done by the explicit
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_appointment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing view. Reaching the
    // return means all seven views were found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.etTimeslot;
      TextInputEditText etTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (etTimeslot == null) {
        break missingId;
      }

      id = R.id.flDummyHeaderBlocker;
      FrameLayout flDummyHeaderBlocker = ViewBindings.findChildViewById(rootView, id);
      if (flDummyHeaderBlocker == null) {
        break missingId;
      }

      id = R.id.flProgressLayout;
      FrameLayout flProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (flProgressLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilTimeslot;
      TextInputLayout tilTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (tilTimeslot == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException if a different root type is passed in, even
      // after every child lookup succeeded.
      return new DialogAppointmentCalendarBinding((LinearLayout) rootView, btnConfirm, calendarView, etTimeslot, flDummyHeaderBlocker, flProgressLayout, ivClose, tilTimeslot);
    }
    // getResourceName yields the full resource name, which becomes the exception text. For
    // example, a missing timeslot field gives the package name followed by :id/etTimeslot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
