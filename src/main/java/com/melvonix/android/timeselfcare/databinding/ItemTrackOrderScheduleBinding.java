/*
 * Binds the item_track_order_schedule layout to an abstract ViewDataBinding with eleven view
 * fields. These cover a step icon, a state line, a content container, a calendar row and a
 * location row, each with an icon, a label and a value, a reschedule TextView and a step title.
 * Instances come from the inflate overloads or from bind. All of them reach ViewDataBinding with
 * R.layout.item_track_order_schedule, and the data binding runtime returns the concrete subclass
 * that assigns the fields.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class ItemTrackOrderScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final View lineState;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvCalenderValue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvRescheduleBtn;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * The runtime subclass supplies the views strictly by position. Seven parameters are TextViews,
   * and two more are ImageViews after imgStep, so reordering any of them would compile and
   * silently swap widgets, for example putting the calendar value into tvLocationValue.
   */
  protected ItemTrackOrderScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgStep, ImageView ivCalender, ImageView ivLocation,
      View lineState, LinearLayout llContent, TextView tvCalender, TextView tvCalenderValue,
      TextView tvLocation, TextView tvLocationValue, TextView tvRescheduleBtn,
      TextView tvStepTitle) {
    // The superclass has to be initialised first; only after that are the final fields assigned
    // once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStep = imgStep;
    this.ivCalender = ivCalender;
    this.ivLocation = ivLocation;
    this.lineState = lineState;
    this.llContent = llContent;
    this.tvCalender = tvCalender;
    this.tvCalenderValue = tvCalenderValue;
    this.tvLocation = tvLocation;
    this.tvLocationValue = tvLocationValue;
    this.tvRescheduleBtn = tvRescheduleBtn;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static ItemTrackOrderScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. When attachToRoot is false, root still supplies layout
    // parameters but does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The schedule layout id is what the runtime matches to pick this binding subclass.
    return ViewDataBinding.<ItemTrackOrderScheduleBinding>inflateInternal(inflater, R.layout.item_track_order_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the inflated tree has no parent layout parameters until a caller adds
    // it somewhere.
    return ViewDataBinding.<ItemTrackOrderScheduleBinding>inflateInternal(inflater, R.layout.item_track_order_schedule, null, false, component);
  }

  public static ItemTrackOrderScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view was inflated from item_track_order_schedule.
    return (ItemTrackOrderScheduleBinding)bind(component, view, R.layout.item_track_order_schedule);
  }
}
