/*
 * Exposes four views of the aaf__fragment_network_video layout (a play button, a tint view, a
 * VideoView and the RelativeLayout that holds it), together with static factories. Inflate
 * overloads without a component fill in DataBindingUtil's default component and defer to the
 * component forms, which pass the layout id to ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that was already inflated from that layout. No playback or click handling happens
 * here; the fields are only stored for callers to wire up.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class AafFragmentNetworkVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton playButton;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View videoTint;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoViewGroup;

  protected AafFragmentNetworkVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton playButton, View videoTint, VideoView videoView,
      RelativeLayout videoViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.videoTint = videoTint;
    this.videoView = videoView;
    this.videoViewGroup = videoViewGroup;
  }

  @NonNull
  public static AafFragmentNetworkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which must therefore be
    // non-null.
    return ViewDataBinding.<AafFragmentNetworkVideoBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_video, root, attachToRoot, component);
  }

  @NonNull
  public static AafFragmentNetworkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AafFragmentNetworkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AafFragmentNetworkVideoBinding>inflateInternal(inflater, R.layout.aaf__fragment_network_video, null, false, component);
  }

  public static AafFragmentNetworkVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AafFragmentNetworkVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup is by layout id, so the cast holds only for the root of an
    // aaf__fragment_network_video inflation.
    return (AafFragmentNetworkVideoBinding)bind(component, view, R.layout.aaf__fragment_network_video);
  }
}
