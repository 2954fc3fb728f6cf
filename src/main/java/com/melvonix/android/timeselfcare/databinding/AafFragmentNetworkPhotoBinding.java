/*
 * Exposes the single photo image view of the aaf__fragment_network_photo layout, with static
 * factories for the binding. The inflate overloads without a component fill in DataBindingUtil's
 * default component and then call the component versions, which pass the layout id to
 * ViewDataBinding.inflateInternal. The inflater-only form inflates without a parent and does not
 * attach. The bind overloads wrap a view that was already inflated from that layout.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.volley.ResizeableNetworkImageView;

public abstract class AafFragmentNetworkPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ResizeableNetworkImageView photoImageView;

  /**
   * A subclass supplies photoImageView after finding it in the inflated tree; this class only
   * stores it.
   */
  protected AafFragmentNetworkPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResizeableNetworkImageView photoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImageView = photoImageView;
  }

  @NonNull
  public static AafFragmentNetworkPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the inflated view and so must not be null.
    return ViewDataBinding.<AafFragmentNetworkPhotoBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_photo, root, attachToRoot, component);
  }

  @NonNull
  public static AafFragmentNetworkPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AafFragmentNetworkPhotoBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_photo, null, false, component);
  }

  public static AafFragmentNetworkPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafFragmentNetworkPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an aaf__fragment_network_photo inflation, since
    // lookup goes by that layout id.
    return (AafFragmentNetworkPhotoBinding)bind(component, view, R.layout.aaf__fragment_network_photo);
  }
}
