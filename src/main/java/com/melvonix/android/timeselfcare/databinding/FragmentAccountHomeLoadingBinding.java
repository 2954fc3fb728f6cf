/*
 * Declares the data-binding holder for the fragment_account_home_loading layout, whose one bound
 * view is the Lottie animation loadingAni. The class is abstract; ViewDataBinding.inflateInternal
 * and the base bind return the concrete instance for the layout ID. Each overload without a
 * component argument passes DataBindingUtil's default component to the deprecated overload that
 * takes one. Each operation therefore ends in a single base-class call.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;

public abstract class FragmentAccountHomeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAni;

  protected FragmentAccountHomeLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView loadingAni) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAni = loadingAni;
  }

  @NonNull
  public static FragmentAccountHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountHomeLoadingBinding>inflateInternal(inflater, R.layout.fragment_account_home_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the inflated root comes back detached.
    return ViewDataBinding.<FragmentAccountHomeLoadingBinding>inflateInternal(inflater, R.layout.fragment_account_home_loading, null, false, component);
  }

  public static FragmentAccountHomeLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountHomeLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view was inflated from this layout, since the base bind selects
    // the binding by that layout ID.
    return (FragmentAccountHomeLoadingBinding)bind(component, view, R.layout.fragment_account_home_loading);
  }
}
