/*
 * Base binding for the cell_service layout, with one bindable variable, a Service, held in
 * mService. Callers set it through the abstract setService, which the concrete subclass implements
 * to record the value and schedule a rebind, and read it back through getService. inflate and bind
 * create instances through ViewDataBinding with R.layout.cell_service.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Service;

/**
 * Data-binding holder for R.layout.cell_service with the bindable service.
 */
public abstract class CellServiceBinding extends ViewDataBinding {
  /**
   * Set by setService in the subclass. It may be null, in which case both texts are bound to null.
   */
  @Bindable
  protected Service mService;

  protected CellServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setService(@Nullable Service service);

  /**
   * Returns the last value passed to setService, or null before any call.
   */
  @Nullable
  public Service getService() {
    return mService;
  }

  @NonNull
  public static CellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attaches the new view to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellServiceBinding>inflateInternal(inflater, R.layout.cell_service, root, attachToRoot, component);
  }

  @NonNull
  public static CellServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellServiceBinding>inflateInternal(inflater, R.layout.cell_service, null, false, component);
  }

  @NonNull
  public static CellServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's tree came from cell_service.
    return (CellServiceBinding)bind(component, view, R.layout.cell_service);
  }
}
