/*
 * Gives typed access to the views of the fragment_appointment_requested layout through the data
 * binding library. The class is abstract, so callers get instances only from the static inflate
 * and bind factories. Those factories pass the layout id and a binding component to
 * ViewDataBinding and let the library build the binding for that layout. Every view field is final
 * and set once in the constructor, so a binding keeps pointing at the same view objects for its
 * whole life.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class FragmentAppointmentRequestedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textInstallationTitle;

  @NonNull
  public final TextView textInstallationValue;

  @NonNull
  public final TextView textResourceTitle;

  @NonNull
  public final TextView textResourceValue;

  @NonNull
  public final TextView textServiceTitle;

  @NonNull
  public final TextView textServiceValue;

  @NonNull
  public final TextView textSubmittedTitle;

  @NonNull
  public final TextView textSubmittedValue;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewSeparate;

  /**
   * Receives views that were already located in the inflated hierarchy; _localFieldCount goes
   * unchanged to ViewDataBinding, which sizes its table of observed local fields from it.
   */
  protected FragmentAppointmentRequestedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivMainIcon, LinearLayout llMainContent,
      TextView textDesc, TextView textInstallationTitle, TextView textInstallationValue,
      TextView textResourceTitle, TextView textResourceValue, TextView textServiceTitle,
      TextView textServiceValue, TextView textSubmittedTitle, TextView textSubmittedValue,
      TextView textTitle, View viewSeparate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivMainIcon = ivMainIcon;
    this.llMainContent = llMainContent;
    this.textDesc = textDesc;
    this.textInstallationTitle = textInstallationTitle;
    this.textInstallationValue = textInstallationValue;
    this.textResourceTitle = textResourceTitle;
    this.textResourceValue = textResourceValue;
    this.textServiceTitle = textServiceTitle;
    this.textServiceValue = textServiceValue;
    this.textSubmittedTitle = textSubmittedTitle;
    this.textSubmittedValue = textSubmittedValue;
    this.textTitle = textTitle;
    this.viewSeparate = viewSeparate;
  }

  @NonNull
  public static FragmentAppointmentRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component held by DataBindingUtil,
    // so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<FragmentAppointmentRequestedBinding>inflateInternal(inflater, R.layout.fragment_appointment_requested, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root view gets no layout
    // parameters from a container until one is assigned.
    return ViewDataBinding.<FragmentAppointmentRequestedBinding>inflateInternal(inflater, R.layout.fragment_appointment_requested, null, false, component);
  }

  public static FragmentAppointmentRequestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentRequestedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_appointment_requested; the layout id
    // tells the library which binding to produce for that view.
    return (FragmentAppointmentRequestedBinding)bind(component, view, R.layout.fragment_appointment_requested);
  }
}
