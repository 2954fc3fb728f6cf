/*
 * Holds typed references to the edit-appointment layout, which has a FrameLayout root. The layout
 * contains a calendar with previous and next images, a date text view, a time slot spinner and
 * text field, titles and a confirm button. Both inflate overloads inflate the layout and pass the
 * root to bind, which checks thirteen required ids in a fixed order. One of those ids,
 * viewCalendarLegend, is handed on to ItemCalendarLegendBinding.bind, and the binding it returns
 * is stored instead of the plain view. The instance is only built once every lookup and that
 * nested bind have succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.track_order.CustomSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kizitonwose.calendar.view.CalendarView;

public final class FragmentEditAppointmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to FrameLayout before storing
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clCalendarContent;

  @NonNull
  public final TextInputEditText etTimeslot;

  @NonNull
  public final ImageView imgSelectDateNext;

  @NonNull
  public final ImageView imgSelectDatePrevious;

  @NonNull
  public final LinearLayout llCalendarBtn;

  @NonNull
  public final CustomSpinner spinnerTimeSlot;

  @NonNull
  public final TextView textSelectDateDisplay;

  @NonNull
  public final TextInputLayout tilTimeslot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhatTime;

  /**
   * Typed as ItemCalendarLegendBinding rather than as a View, so callers reach the legend layout
   * through that binding object.
   */
  @NonNull
  public final ItemCalendarLegendBinding viewCalendarLegend;

  /**
   * Private, so only bind creates instances, and it passes arguments that are all non-null; the
   * nested legend binding is stored as received.
   */
  private FragmentEditAppointmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clCalendarContent,
      @NonNull TextInputEditText etTimeslot, @NonNull ImageView imgSelectDateNext,
      @NonNull ImageView imgSelectDatePrevious, @NonNull LinearLayout llCalendarBtn,
      @NonNull CustomSpinner spinnerTimeSlot, @NonNull TextView textSelectDateDisplay,
      @NonNull TextInputLayout tilTimeslot, @NonNull TextView tvTitle, @NonNull TextView tvWhatTime,
      @NonNull ItemCalendarLegendBinding viewCalendarLegend) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.clCalendarContent = clCalendarContent;
    this.etTimeslot = etTimeslot;
    this.imgSelectDateNext = imgSelectDateNext;
    this.imgSelectDatePrevious = imgSelectDatePrevious;
    this.llCalendarBtn = llCalendarBtn;
    this.spinnerTimeSlot = spinnerTimeSlot;
    this.textSelectDateDisplay = textSelectDateDisplay;
    this.tilTimeslot = tilTimeslot;
    this.tvTitle = tvTitle;
    this.tvWhatTime = tvWhatTime;
    this.viewCalendarLegend = viewCalendarLegend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentEditAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false; attachment happens in
    // the next step if requested.
    View root = inflater.inflate(R.layout.fragment_edit_appointment, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view that failed; if tilTimeslot is
      // absent, the break leaves id as R.id.tilTimeslot and the tvTitle, tvWhatTime and legend
      // lookups are skipped.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clCalendarContent;
      ConstraintLayout clCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarContent == null) {
        break missingId;
      }

      id = R.id.etTimeslot;
      TextInputEditText etTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (etTimeslot == null) {
        break missingId;
      }

      id = R.id.imgSelectDateNext;
      ImageView imgSelectDateNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDateNext == null) {
        break missingId;
      }

      id = R.id.imgSelectDatePrevious;
      ImageView imgSelectDatePrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDatePrevious == null) {
        break missingId;
      }

      id = R.id.llCalendarBtn;
      LinearLayout llCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarBtn == null) {
        break missingId;
      }

      id = R.id.spinnerTimeSlot;
      CustomSpinner spinnerTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeSlot == null) {
        break missingId;
      }

      id = R.id.textSelectDateDisplay;
      TextView textSelectDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textSelectDateDisplay == null) {
        break missingId;
      }

      id = R.id.tilTimeslot;
      TextInputLayout tilTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (tilTimeslot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWhatTime;
      TextView tvWhatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatTime == null) {
        break missingId;
      }

      id = R.id.viewCalendarLegend;
      // Found as a plain View, since only the binding wrapped around it is stored in the field.
      View viewCalendarLegend = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarLegend == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null; anything it throws leaves
      // this method directly and skips the resource-name message below.
      ItemCalendarLegendBinding binding_viewCalendarLegend = ItemCalendarLegendBinding.bind(viewCalendarLegend);

      // The cast throws ClassCastException if the root is not a FrameLayout, and that is checked
      // only after all thirteen lookups succeed.
      return new FragmentEditAppointmentBinding((FrameLayout) rootView, btnConfirm, calendarView,
          clCalendarContent, etTimeslot, imgSelectDateNext, imgSelectDatePrevious, llCalendarBtn,
          spinnerTimeSlot, textSelectDateDisplay, tilTimeslot, tvTitle, tvWhatTime,
          binding_viewCalendarLegend);
    }
    // Turns the int id of the first absent view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
