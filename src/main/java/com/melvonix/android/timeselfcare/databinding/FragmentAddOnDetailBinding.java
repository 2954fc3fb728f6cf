/*
 * Declares the abstract data-binding holder for the add-on detail layout, with nine non-null view
 * fields set once in the constructor and a set of static factories. The inflate overloads without
 * a component fetch DataBindingUtil.getDefaultComponent and forward to deprecated overloads that
 * pass the layout id to inflateInternal. bind hands the view and layout id to ViewDataBinding.bind
 * and casts the result. The concrete subclass maps the views and tracks the dirty state.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

/**
 * Data-binding holder for R.layout.fragment_add_on_detail.
 */
public abstract class FragmentAddOnDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addOnImageView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView datetimeTextView;

  @NonNull
  public final TextView featuresTextView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final TextView tvForMoreInfo;

  @NonNull
  public final TextView warrantyPeriodTextView;

  @NonNull
  public final TextView warrantyStatusTextView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; the
   * subclass passes 0. The views arrive already looked up, and the order of the parameters must
   * match the order of the subclass's super call.
   */
  protected FragmentAddOnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addOnImageView, TextView amountTextView, TextView datetimeTextView, TextView featuresTextView, TextView itemTextView, TextView orderIdTextView, TextView tvForMoreInfo, TextView warrantyPeriodTextView, TextView warrantyStatusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOnImageView = addOnImageView;
    this.amountTextView = amountTextView;
    this.datetimeTextView = datetimeTextView;
    this.featuresTextView = featuresTextView;
    this.itemTextView = itemTextView;
    this.orderIdTextView = orderIdTextView;
    this.tvForMoreInfo = tvForMoreInfo;
    this.warrantyPeriodTextView = warrantyPeriodTextView;
    this.warrantyStatusTextView = warrantyStatusTextView;
  }

  @NonNull
  public static FragmentAddOnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path ends in inflateInternal with the same layout id, so only the component
    // and parent handling differ between overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is also added to that root.
    return ViewDataBinding.<FragmentAddOnDetailBinding>inflateInternal(inflater, R.layout.fragment_add_on_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddOnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given layout params from one.
    return ViewDataBinding.<FragmentAddOnDetailBinding>inflateInternal(inflater, R.layout.fragment_add_on_detail, null, false, component);
  }

  @NonNull
  public static FragmentAddOnDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddOnDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the cast
    // narrows the result to this type.
    return (FragmentAddOnDetailBinding)bind(component, view, R.layout.fragment_add_on_detail);
  }
}
