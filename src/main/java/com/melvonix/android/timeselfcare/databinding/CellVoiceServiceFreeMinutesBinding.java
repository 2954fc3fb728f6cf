/*
 * Declares the three view handles and the Service slot for the cell_voice_service_free_minutes
 * layout, with static helpers to inflate it or bind an existing view. The inflate and bind
 * overloads forward to ViewDataBinding with this layout id. Where no component is passed,
 * DataBindingUtil's default component is filled in. The concrete subclass supplies setService.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Service;

public abstract class CellVoiceServiceFreeMinutesBinding extends ViewDataBinding {
  public final TextView freeMinutesBalanceTextView;

  public final ProgressBar voiceCreditsProgressBar;

  public final TextView voiceServiceNo;

  /**
   * The stored model; getService returns it as is, and it is null until set.
   */
  @Bindable
  protected Service mService;

  /**
   * The subclass passes the views in this parameter order, balance text first and service number
   * last, taken from slots 3, 2 and 1 of its bindings array.
   */
  protected CellVoiceServiceFreeMinutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView freeMinutesBalanceTextView,
      ProgressBar voiceCreditsProgressBar, TextView voiceServiceNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeMinutesBalanceTextView = freeMinutesBalanceTextView;
    this.voiceCreditsProgressBar = voiceCreditsProgressBar;
    this.voiceServiceNo = voiceServiceNo;
  }

  /**
   * Subclasses decide whether storing the model triggers any view refresh.
   */
  public abstract void setService(Service service);

  /**
   * Gets the service (model)
   * @return service (model)
   */
  public Service getService() {
    return mService;
  }

  /** Use this method to inflate with binding */
  @NonNull
  public static CellVoiceServiceFreeMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceServiceFreeMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @NonNull Object bindingComponent) {
    // attachToParent true adds the inflated root to parent; false uses parent only for layout
    // parameters.
    return (CellVoiceServiceFreeMinutesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_voice_service_free_minutes, parent, attachToParent, bindingComponent);
  }

  /** Use this method to inflate with binding */
  @NonNull
  public static CellVoiceServiceFreeMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceServiceFreeMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<CellVoiceServiceFreeMinutesBinding>inflateInternal(inflater, R.layout.cell_voice_service_free_minutes, null, false, bindingComponent);
  }

  /** Use this method to bind */
  @NonNull
  public static CellVoiceServiceFreeMinutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceServiceFreeMinutesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build for an already inflated
    // view, and the result is cast to this type.
    return (CellVoiceServiceFreeMinutesBinding)bind(bindingComponent, view, R.layout.cell_voice_service_free_minutes);
  }
}
