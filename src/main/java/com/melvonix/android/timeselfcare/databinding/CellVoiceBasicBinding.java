/*
 * Declares the typed views of the cell_voice_basic layout, a bindable Service variable, and the
 * static factories that inflate the layout or bind a view already inflated from it. Data enters
 * through setService, which is abstract here and implemented by the concrete subclass. getService
 * only returns the field that the setter stores. Overloads without a component fetch the default
 * binding component and delegate to the overloads that take one, which pass the layout id to the
 * ViewDataBinding helpers.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Service;

public abstract class CellVoiceBasicBinding extends ViewDataBinding {
  @NonNull
  public final TextView pricePackageTextView;

  @NonNull
  public final TextView serviceIdTextView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final ImageView showHideTHFArrow;

  @Bindable
  protected Service mService;

  /**
   * The views arrive resolved and are stored in final fields, in field declaration order.
   */
  protected CellVoiceBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pricePackageTextView, TextView serviceIdTextView, TextView serviceNameTextView,
      ImageView showHideTHFArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pricePackageTextView = pricePackageTextView;
    this.serviceIdTextView = serviceIdTextView;
    this.serviceNameTextView = serviceNameTextView;
    this.showHideTHFArrow = showHideTHFArrow;
  }

  public abstract void setService(@Nullable Service service);

  @Nullable
  public Service getService() {
    // Returns the last service set, or null before any call.
    return mService;
  }

  @NonNull
  public static CellVoiceBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CellVoiceBasicBinding>inflateInternal(inflater, R.layout.cell_voice_basic, root, attachToRoot, component);
  }

  @NonNull
  public static CellVoiceBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<CellVoiceBasicBinding>inflateInternal(inflater, R.layout.cell_voice_basic, null, false, component);
  }

  public static CellVoiceBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellVoiceBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the helper resolving the binding class from cell_voice_basic, so the
    // view must come from that layout.
    return (CellVoiceBasicBinding)bind(component, view, R.layout.cell_voice_basic);
  }
}
