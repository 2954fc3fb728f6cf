/*
 * Declares the data-binding holder for the fragment_account_track_order layout, exposing seven of
 * its views as typed fields. The class is abstract; the concrete instance comes from
 * ViewDataBinding.inflateInternal or the base bind, both keyed by the layout ID. Overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated overloads
 * that take one. Only those deprecated overloads call into the base class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvonix.android.timeselfcare.R;

/**
 * The concrete subclass supplies each view reference once, through the constructor, and the final
 * fields cannot change afterwards.
 */
public abstract class FragmentAccountTrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final LinearLayout llTrackOrderContent;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvServiceNoValue;

  protected FragmentAccountTrackOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBanner, ConstraintLayout clMainContent,
      ImageView ivBannerIcon, LinearLayout llTrackOrderContent, TextView serviceNameTextView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvServiceNoValue) {
    // The base class receives the binding component, the root view and the number of observable
    // fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBanner = clBanner;
    this.clMainContent = clMainContent;
    this.ivBannerIcon = ivBannerIcon;
    this.llTrackOrderContent = llTrackOrderContent;
    this.serviceNameTextView = serviceNameTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvServiceNoValue = tvServiceNoValue;
  }

  @NonNull
  public static FragmentAccountTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to inflateInternal, which receives attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountTrackOrderBinding>inflateInternal(inflater, R.layout.fragment_account_track_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the root comes back detached.
    return ViewDataBinding.<FragmentAccountTrackOrderBinding>inflateInternal(inflater, R.layout.fragment_account_track_order, null, false, component);
  }

  public static FragmentAccountTrackOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountTrackOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_account_track_order inflation, since
    // the base bind picks the binding by that layout ID.
    return (FragmentAccountTrackOrderBinding)bind(component, view, R.layout.fragment_account_track_order);
  }
}
