/*
 * Gives typed access to the confirm button and confirmation text of the
 * fragment_schedule_appointment_confirm layout, on top of the data-binding base class. Every
 * static inflate and bind overload ends in a ViewDataBinding helper keyed by that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class is
 * abstract with a protected constructor, so the instance those helpers return is a subclass of it.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class FragmentScheduleAppointmentConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvConfirmationValue;

  protected FragmentScheduleAppointmentConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, TextView tvConfirmationValue) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvConfirmationValue = tvConfirmationValue;
  }

  @NonNull
  public static FragmentScheduleAppointmentConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAppointmentConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true; the component argument is passed on as given.
    return ViewDataBinding.<FragmentScheduleAppointmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_schedule_appointment_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAppointmentConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAppointmentConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root of the returned binding is detached and the caller
    // must place it in a view hierarchy.
    return ViewDataBinding.<FragmentScheduleAppointmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_schedule_appointment_confirm, null, false, component);
  }

  public static FragmentScheduleAppointmentConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAppointmentConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper binds an already inflated view tree of this layout; the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentScheduleAppointmentConfirmBinding)bind(component, view, R.layout.fragment_schedule_appointment_confirm);
  }
}
