/*
 * Connects the fragment_appointment layout, a screen with a calendar picker, a timeslot text field
 * and a next button, to typed view references. inflate builds the tree from the resource and hands
 * it to bind. bind checks eleven required IDs in field order and passes them to the private
 * constructor, or throws a NullPointerException naming the first one it could not find. The root
 * here is a ConstraintLayout, and each instance stays tied to the tree it was bound from.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentAppointmentBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout only after all eleven lookups succeed, so a root of
     * another type gives ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * blackLine and pinkLine are typed as plain View, so a view of any class carrying those IDs
     * passes the lookup.
     */
    @NonNull
    public final View blackLine;

    @NonNull
    public final Button btnNext;

    /**
     * calendar and clTabAppointment are ConstraintLayout children found by ID and are distinct
     * from the root. The lookup searches only below rootView, so an ID placed on the root itself
     * would not be found.
     */
    @NonNull
    public final ConstraintLayout calendar;

    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final ConstraintLayout clTabAppointment;

    /**
     * etTimeslot and tilTimeslot are bound as separate required views. bind checks etTimeslot
     * first, so it is the one reported when both are absent.
     */
    @NonNull
    public final TextInputEditText etTimeslot;

    @NonNull
    public final View pinkLine;

    @NonNull
    public final ScrollView svAppointment;

    @NonNull
    public final TextInputLayout tilTimeslot;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind passes each view only after
     * its null check.
     */
    private FragmentAppointmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View blackLine, @NonNull Button btnNext, @NonNull ConstraintLayout calendar,
            @NonNull MaterialCalendarView calendarView, @NonNull ConstraintLayout clTabAppointment,
            @NonNull TextInputEditText etTimeslot, @NonNull View pinkLine,
            @NonNull ScrollView svAppointment, @NonNull TextInputLayout tilTimeslot,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.blackLine = blackLine;
        this.btnNext = btnNext;
        this.calendar = calendar;
        this.calendarView = calendarView;
        this.clTabAppointment = clTabAppointment;
        this.etTimeslot = etTimeslot;
        this.pinkLine = pinkLine;
        this.svAppointment = svAppointment;
        this.tilTimeslot = tilTimeslot;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root, which bind needs, while parent still
        // provides LayoutParams. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppointmentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks here with id left at the failing ID. For example, a layout
        // lacking svAppointment passes the first six checks, breaks with id set to
        // R.id.svAppointment, and never looks up tilTimeslot, tvSubTitle or tvTitle.
        missingId: {
            id = R.id.blackLine;
            View blackLine = ViewBindings.findChildViewById(rootView, id);
            if (blackLine == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.calendar;
            ConstraintLayout calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendarView;
            MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.clTabAppointment;
            ConstraintLayout clTabAppointment = ViewBindings.findChildViewById(rootView, id);
            if (clTabAppointment == null) {
                break missingId;
            }

            id = R.id.etTimeslot;
            TextInputEditText etTimeslot = ViewBindings.findChildViewById(rootView, id);
            if (etTimeslot == null) {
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

            id = R.id.tilTimeslot;
            TextInputLayout tilTimeslot = ViewBindings.findChildViewById(rootView, id);
            if (tilTimeslot == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentAppointmentBinding((ConstraintLayout) rootView, blackLine, btnNext,
                    calendar, calendarView, clTabAppointment, etTimeslot, pinkLine, svAppointment,
                    tilTimeslot, tvSubTitle, tvTitle);
        }
        // Converts the failing ID to its full resource name, of the form package:id/svAppointment,
        // so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
