/*
 * Declares the data-binding contract for the forward-detail layout: four view references, a
 * bindable Service variable, and factories that inflate or bind
 * R.layout.fragment_time_home_forward_detail. Each factory delegates to ViewDataBinding and casts
 * the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same call.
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

public abstract class FragmentTimeHomeForwardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadAppButton;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final TextView regenerateQRCodeButton;

  @NonNull
  public final ImageView thfQRCodeImageView;

  /**
   * Backing field for the service variable; subclasses write it through setService, and getService
   * returns what was last stored, or null before any set.
   */
  @Bindable
  protected Service mService;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored as passed.
   */
  protected FragmentTimeHomeForwardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView downloadAppButton, TextView instructionsTextView,
      TextView regenerateQRCodeButton, ImageView thfQRCodeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAppButton = downloadAppButton;
    this.instructionsTextView = instructionsTextView;
    this.regenerateQRCodeButton = regenerateQRCodeButton;
    this.thfQRCodeImageView = thfQRCodeImageView;
  }

  /**
   * Abstract so the concrete subclass decides what storing a Service triggers.
   */
  public abstract void setService(@Nullable Service service);

  @Nullable
  public Service getService() {
    return mService;
  }

  @NonNull
  public static FragmentTimeHomeForwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimeHomeForwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id along with root and attachToRoot; the returned object's real class is
    // the concrete subclass for this layout.
    return ViewDataBinding.<FragmentTimeHomeForwardDetailBinding>inflateInternal(inflater, R.layout.fragment_time_home_forward_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeHomeForwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimeHomeForwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeHomeForwardDetailBinding>inflateInternal(inflater, R.layout.fragment_time_home_forward_detail, null, false, component);
  }

  public static FragmentTimeHomeForwardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeHomeForwardDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTimeHomeForwardDetailBinding)bind(component, view, R.layout.fragment_time_home_forward_detail);
  }
}
