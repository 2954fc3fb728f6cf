/*
 * Data-binding holder for the fragment_huae_how_it_works layout. It keeps a public final reference
 * to each view of interest and one bindable ResponseHUAE variable. It offers static factories that
 * either inflate the layout or attach to an existing root, both keyed by
 * R.layout.fragment_huae_how_it_works. Writing values into views is left to a subclass through
 * setHuae and the ViewDataBinding rebind cycle. Callers obtain the binding from a factory first
 * and then set the huae variable; the views change only when the pending rebind runs.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.response.ResponseHUAE;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentHuaeHowItWorksBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCopyLink;

  @NonNull
  public final Button btnReferNow;

  @NonNull
  public final CheckBox chkConsent;

  @NonNull
  public final ConstraintLayout clConsent;

  @NonNull
  public final ConstraintLayout clHuaeLink;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final RelativeLayout huaeShareRootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LayoutHuaeHowItWorksSublayoutBinding layoutHuaeHowItWorksSublayout;

  @NonNull
  public final LinearLayout llActivated;

  @NonNull
  public final LinearLayout llDiscountBalance;

  @NonNull
  public final ConstraintLayout llJoinMeFastLane;

  @NonNull
  public final LinearLayout llReferralActivated;

  @NonNull
  public final LinearLayout llReferralActivatedBalanceHeader;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvHUAEActivated;

  @NonNull
  public final TextView tvHUAEAsOfDate;

  @NonNull
  public final TextView tvHUAEDiscountBalance;

  @NonNull
  public final TextView tvHUAEReferral;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvTnC;

  @NonNull
  public final ViewPager2 vpImageSlider;

  /**
   * Backing field for the huae variable. The subclass setter writes it and then schedules a
   * rebind. getHuae and the binding pass read it.
   */
  @Bindable
  protected ResponseHUAE mHuae;

  /**
   * Receives views already located by the subclass; the argument order must match the subclass's
   * super call exactly. _localFieldCount is the number of observable fields the binding watches;
   * the subclass passes 0.
   */
  protected FragmentHuaeHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCopyLink, Button btnReferNow, CheckBox chkConsent,
      ConstraintLayout clConsent, ConstraintLayout clHuaeLink, ConstraintLayout clLink,
      RelativeLayout huaeShareRootView, ImageView ivEmail, ImageView ivFacebook, ImageView ivTwitter,
      ImageView ivWhatsapp, LayoutHuaeHowItWorksSublayoutBinding layoutHuaeHowItWorksSublayout,
      LinearLayout llActivated, LinearLayout llDiscountBalance, ConstraintLayout llJoinMeFastLane,
      LinearLayout llReferralActivated, LinearLayout llReferralActivatedBalanceHeader,
      TextView tvCaption, TextView tvFAQ, TextView tvHUAEActivated, TextView tvHUAEAsOfDate,
      TextView tvHUAEDiscountBalance, TextView tvHUAEReferral, TextView tvHeader,
      TextView tvShareDesc, TextView tvShareLink, TextView tvTnC, ViewPager2 vpImageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyLink = btnCopyLink;
    this.btnReferNow = btnReferNow;
    this.chkConsent = chkConsent;
    this.clConsent = clConsent;
    this.clHuaeLink = clHuaeLink;
    this.clLink = clLink;
    this.huaeShareRootView = huaeShareRootView;
    this.ivEmail = ivEmail;
    this.ivFacebook = ivFacebook;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.layoutHuaeHowItWorksSublayout = layoutHuaeHowItWorksSublayout;
    this.llActivated = llActivated;
    this.llDiscountBalance = llDiscountBalance;
    this.llJoinMeFastLane = llJoinMeFastLane;
    this.llReferralActivated = llReferralActivated;
    this.llReferralActivatedBalanceHeader = llReferralActivatedBalanceHeader;
    this.tvCaption = tvCaption;
    this.tvFAQ = tvFAQ;
    this.tvHUAEActivated = tvHUAEActivated;
    this.tvHUAEAsOfDate = tvHUAEAsOfDate;
    this.tvHUAEDiscountBalance = tvHUAEDiscountBalance;
    this.tvHUAEReferral = tvHUAEReferral;
    this.tvHeader = tvHeader;
    this.tvShareDesc = tvShareDesc;
    this.tvShareLink = tvShareLink;
    this.tvTnC = tvTnC;
    this.vpImageSlider = vpImageSlider;
  }

  @Nullable
  public ResponseHUAE getHuae() {
    // Returns the last value given to setHuae, or null if none has been set yet.
    return mHuae;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind. Views change when the
   * pending bindings execute, not during this call.
   */
  public abstract void setHuae(@Nullable ResponseHUAE huae);

  @NonNull
  public static FragmentHuaeHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHuaeHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and lets ViewDataBinding attach the binding for that layout id to
    // the result.
    return ViewDataBinding.<FragmentHuaeHowItWorksBinding>inflateInternal(inflater, R.layout.fragment_huae_how_it_works, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHuaeHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHuaeHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached from any view group.
    return ViewDataBinding.<FragmentHuaeHowItWorksBinding>inflateInternal(inflater, R.layout.fragment_huae_how_it_works, null, false, component);
  }

  public static FragmentHuaeHowItWorksBinding bind(@NonNull View view) {
    // view must be the root of a fragment_huae_how_it_works hierarchy for the layout-id lookup to
    // match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHuaeHowItWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (FragmentHuaeHowItWorksBinding)bind(component, view, R.layout.fragment_huae_how_it_works);
  }
}
