/*
 * Exposes the view pager and ink page indicator of the aaf__fragment_network_photo_pager layout,
 * with static factories that build the binding. Each inflate overload without a component fills in
 * DataBindingUtil's default component and calls its component form, which hands the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads instead wrap a view already inflated from
 * that layout. Nothing here links the indicator to the pager; the fields are only stored.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvonix.android.timeselfcare.R;
import com.pixelcan.inkpageindicator.InkPageIndicator;

public abstract class AafFragmentNetworkPhotoPagerBinding extends ViewDataBinding {
  @NonNull
  public final InkPageIndicator pageIndicator;

  @NonNull
  public final ViewPager photosViewPager;

  /**
   * The parameter order is indicator then pager, which differs from the slot order the
   * implementing class assigns, so its casts must follow this order.
   */
  protected AafFragmentNetworkPhotoPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InkPageIndicator pageIndicator, ViewPager photosViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.photosViewPager = photosViewPager;
  }

  @NonNull
  public static AafFragmentNetworkPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AafFragmentNetworkPhotoPagerBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_photo_pager, root, attachToRoot, component);
  }

  @NonNull
  public static AafFragmentNetworkPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved and the view
    // stays detached.
    return ViewDataBinding.<AafFragmentNetworkPhotoPagerBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_photo_pager, null, false, component);
  }

  public static AafFragmentNetworkPhotoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafFragmentNetworkPhotoPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup is by layout id, so the cast holds only for the root of an
    // aaf__fragment_network_photo_pager inflation.
    return (AafFragmentNetworkPhotoPagerBinding)bind(component, view, R.layout.aaf__fragment_network_photo_pager);
  }
}
