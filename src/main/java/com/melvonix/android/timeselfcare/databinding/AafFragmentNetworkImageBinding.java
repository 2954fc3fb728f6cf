/*
 * Exposes typed references to the four views of the aaf__fragment_network_image layout (an image
 * view, a title container, and title and subtitle text views), along with static factories that
 * produce the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. The shorter overloads fill in DataBindingUtil's default component and, when no parent
 * is given, use a null root that is not attached. The bind overloads wrap a view already inflated
 * from the same layout. The constructor only stores views that a subclass has found in the
 * inflated tree.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.volley.ResizeableNetworkImageView;

public abstract class AafFragmentNetworkImageBinding extends ViewDataBinding {
  @NonNull
  public final ResizeableNetworkImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The local field count goes to ViewDataBinding, which uses it to size its observer slots; the
   * image subclass passes 0.
   */
  protected AafFragmentNetworkImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResizeableNetworkImageView imageView, TextView subtitleTextView,
      LinearLayout titleContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static AafFragmentNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<AafFragmentNetworkImageBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_image, root, attachToRoot, component);
  }

  @NonNull
  public static AafFragmentNetworkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AafFragmentNetworkImageBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_image, null, false, component);
  }

  public static AafFragmentNetworkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafFragmentNetworkImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup goes by layout id, so the cast only holds when view is the root of an
    // aaf__fragment_network_image inflation.
    return (AafFragmentNetworkImageBinding)bind(component, view, R.layout.aaf__fragment_network_image);
  }
}
