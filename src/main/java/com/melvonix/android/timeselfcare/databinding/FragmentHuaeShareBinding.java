/*
 * Data-binding holder for the fragment_huae_share layout, built like the how-it-works binding. It
 * holds public final view references, a bindable ResponseHUAE, and factories that inflate or bind
 * by R.layout.fragment_huae_share. Writing values into the views is left to a subclass's setHuae
 * and its rebind pass.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE;

public abstract class FragmentHuaeShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout huaeShareRootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvJoinMe;

  @NonNull
  public final TextView tvShareCaption;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Backing field for the huae variable, returned by getHuae and set through the subclass setter.
   */
  @Bindable
  protected ResponseHUAE mHuae;

  /**
   * Takes views already located by the subclass; _localFieldCount is how many observable fields it
   * watches.
   */
  protected FragmentHuaeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout huaeShareRootView, ImageView ivShare, TextView tvEmail, TextView tvFacebook,
      TextView tvJoinMe, TextView tvShareCaption, TextView tvTwitter, TextView tvWhatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.huaeShareRootView = huaeShareRootView;
    this.ivShare = ivShare;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvJoinMe = tvJoinMe;
    this.tvShareCaption = tvShareCaption;
    this.tvTwitter = tvTwitter;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Nullable
  public ResponseHUAE getHuae() {
    return mHuae;
  }

  /**
   * Implementations store the value and schedule a rebind; views update when pending bindings
   * execute.
   */
  public abstract void setHuae(@Nullable ResponseHUAE huae);

  @NonNull
  public static FragmentHuaeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHuaeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the share layout by id and attaches the binding for that id.
    return ViewDataBinding.<FragmentHuaeShareBinding>inflateInternal(inflater, R.layout.fragment_huae_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHuaeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHuaeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the inflated root detached.
    return ViewDataBinding.<FragmentHuaeShareBinding>inflateInternal(inflater, R.layout.fragment_huae_share, null, false, component);
  }

  public static FragmentHuaeShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHuaeShareBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_huae_share hierarchy; the base result is cast to this
    // type.
    return (FragmentHuaeShareBinding)bind(component, view, R.layout.fragment_huae_share);
  }
}
