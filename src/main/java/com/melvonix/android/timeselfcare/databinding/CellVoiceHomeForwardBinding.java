/*
 * Declares the typed view handles and the Service model slot for the cell_voice_home_forward
 * layout, and offers the static ways to get an instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. Where no component is given, DataBindingUtil's default component is filled
 * in. A concrete subclass such as CellVoiceHomeForwardBindingImpl supplies setService. The view
 * fields are final and set once in the constructor, so callers read them directly instead of
 * searching the view tree.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Service;

public abstract class CellVoiceHomeForwardBinding extends ViewDataBinding {
  public final ConstraintLayout clEntitlement;

  public final TextView downloadAppButton;

  public final FrameLayout flPromoBox;

  public final TextView instructionsTextView;

  public final ImageView ivArrowRight;

  public final ImageView ivBannerIcon;

  public final ImageView ivTopRightIcon;

  public final LinearLayout llPromo;

  public final TextView pricePackageTextView;

  public final TextView regenerateQRCodeButton;

  public final TextView serviceIdTextView;

  public final TextView serviceNameTextView;

  public final ImageView showHideTHFArrow;

  public final ImageView thfQRCodeImageView;

  public final TextView tvBannerTitle;

  public final TextView tvEntitlement;

  public final TextView tvEntitlementValue;

  public final TextView tvPromoName;

  public final TextView tvPromoNameValue;

  public final TextView tvPromoPeriod;

  public final TextView tvPromoPeriodValue;

  /**
   * Holds the model last stored by setService. getService returns it as is, and it is null until
   * one is set.
   */
  @Bindable
  protected Service mService;

  /**
   * _localFieldCount goes to ViewDataBinding as is. Views arrive positionally, clEntitlement first
   * and tvPromoPeriodValue last, and the subclass passes them in this order from fixed slots of
   * its bindings array. Adding or reordering a view needs both sides changed together.
   */
  protected CellVoiceHomeForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEntitlement, TextView downloadAppButton, FrameLayout flPromoBox,
      TextView instructionsTextView, ImageView ivArrowRight, ImageView ivBannerIcon,
      ImageView ivTopRightIcon, LinearLayout llPromo, TextView pricePackageTextView,
      TextView regenerateQRCodeButton, TextView serviceIdTextView, TextView serviceNameTextView,
      ImageView showHideTHFArrow, ImageView thfQRCodeImageView, TextView tvBannerTitle,
      TextView tvEntitlement, TextView tvEntitlementValue, TextView tvPromoName,
      TextView tvPromoNameValue, TextView tvPromoPeriod, TextView tvPromoPeriodValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEntitlement = clEntitlement;
    this.downloadAppButton = downloadAppButton;
    this.flPromoBox = flPromoBox;
    this.instructionsTextView = instructionsTextView;
    this.ivArrowRight = ivArrowRight;
    this.ivBannerIcon = ivBannerIcon;
    this.ivTopRightIcon = ivTopRightIcon;
    this.llPromo = llPromo;
    this.pricePackageTextView = pricePackageTextView;
    this.regenerateQRCodeButton = regenerateQRCodeButton;
    this.serviceIdTextView = serviceIdTextView;
    this.serviceNameTextView = serviceNameTextView;
    this.showHideTHFArrow = showHideTHFArrow;
    this.thfQRCodeImageView = thfQRCodeImageView;
    this.tvBannerTitle = tvBannerTitle;
    this.tvEntitlement = tvEntitlement;
    this.tvEntitlementValue = tvEntitlementValue;
    this.tvPromoName = tvPromoName;
    this.tvPromoNameValue = tvPromoNameValue;
    this.tvPromoPeriod = tvPromoPeriod;
    this.tvPromoPeriodValue = tvPromoPeriodValue;
  }

  /**
   * Subclasses decide whether storing the model also marks the views for refresh.
   */
  public abstract void setService(Service service);

  /**
   * Gets the service (model)
   * @return service (model)
   */
  public Service getService() {
    return mService;
  }

  /** Use this method to inflate with binding */
  @NonNull
  public static CellVoiceHomeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so the component is whatever has been
    // set as the default, if any.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceHomeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @NonNull Object bindingComponent) {
    // With attachToParent true the new root is added to parent. With false, parent only supplies
    // layout parameters.
    return (CellVoiceHomeForwardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_voice_home_forward, parent, attachToParent, bindingComponent);
  }

  /** Use this method to inflate with binding */
  @NonNull
  public static CellVoiceHomeForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceHomeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Inflates without a parent, so the root is left unattached for the caller to place.
    return ViewDataBinding.<CellVoiceHomeForwardBinding>inflateInternal(inflater, R.layout.cell_voice_home_forward, null, false, bindingComponent);
  }

  /** Use this method to bind */
  @NonNull
  public static CellVoiceHomeForwardBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoiceHomeForwardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the result is
    // cast to this type.
    return (CellVoiceHomeForwardBinding)bind(bindingComponent, view, R.layout.cell_voice_home_forward);
  }
}
