/*
 * Wraps the parental-control template screen: inflate turns the layout resource into a view tree,
 * and bind resolves each required child into a final field, failing at once if any is absent. Five
 * of the children are included layouts, so bind finds each one's root view and delegates to that
 * layout's own bind, storing the nested binding instead of the raw view. Once built, the object
 * only holds references, and getRoot returns the RelativeLayout given to bind. Callers normally go
 * through inflate, or call bind directly on a tree they inflated themselves.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentParentalControlTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddTemplate;

  @NonNull
  public final TextView btnDeleteProfile;

  @NonNull
  public final FrameLayout flButtons;

  /**
   * Holds a nested binding rather than a View; the included layout's children are reached through
   * this object.
   */
  @NonNull
  public final LayoutNceParentalControlTemplateBlockWebsiteBinding layoutBlockWebsite;

  @NonNull
  public final LayoutNceParentalControlTemplateDescBinding layoutDesc;

  @NonNull
  public final LayoutNceParentalControlTemplateDeviceBinding layoutDevice;

  @NonNull
  public final LayoutNceParentalControlTemplateInternetAccessBinding layoutInternetAccess;

  @NonNull
  public final LayoutNceParentalControlTemplateProfileBinding layoutProfile;

  @NonNull
  public final LinearLayout llContent;

  private FragmentParentalControlTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddTemplate, @NonNull TextView btnDeleteProfile,
      @NonNull FrameLayout flButtons,
      @NonNull LayoutNceParentalControlTemplateBlockWebsiteBinding layoutBlockWebsite,
      @NonNull LayoutNceParentalControlTemplateDescBinding layoutDesc,
      @NonNull LayoutNceParentalControlTemplateDeviceBinding layoutDevice,
      @NonNull LayoutNceParentalControlTemplateInternetAccessBinding layoutInternetAccess,
      @NonNull LayoutNceParentalControlTemplateProfileBinding layoutProfile,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btnAddTemplate = btnAddTemplate;
    this.btnDeleteProfile = btnDeleteProfile;
    this.flButtons = flButtons;
    this.layoutBlockWebsite = layoutBlockWebsite;
    this.layoutDesc = layoutDesc;
    this.layoutDevice = layoutDevice;
    this.layoutInternetAccess = layoutInternetAccess;
    this.layoutProfile = layoutProfile;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is also the view inflate adds to
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and attaching is
    // then done by hand so that bind always receives the layout's own root rather than the parent.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_parental_control_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlTemplateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnAddTemplate;
      Button btnAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemplate == null) {
        break missingId;
      }

      id = R.id.btnDeleteProfile;
      TextView btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.flButtons;
      FrameLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.layout_block_website;
      // Included layouts are looked up as plain Views and only handed to the nested binding's bind
      // once found.
      View layoutBlockWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockWebsite == null) {
        break missingId;
      }
      LayoutNceParentalControlTemplateBlockWebsiteBinding binding_layoutBlockWebsite = LayoutNceParentalControlTemplateBlockWebsiteBinding.bind(layoutBlockWebsite);

      id = R.id.layout_desc;
      View layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }
      LayoutNceParentalControlTemplateDescBinding binding_layoutDesc = LayoutNceParentalControlTemplateDescBinding.bind(layoutDesc);

      id = R.id.layout_device;
      View layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }
      LayoutNceParentalControlTemplateDeviceBinding binding_layoutDevice = LayoutNceParentalControlTemplateDeviceBinding.bind(layoutDevice);

      id = R.id.layout_internet_access;
      View layoutInternetAccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetAccess == null) {
        break missingId;
      }
      LayoutNceParentalControlTemplateInternetAccessBinding binding_layoutInternetAccess = LayoutNceParentalControlTemplateInternetAccessBinding.bind(layoutInternetAccess);

      id = R.id.layout_profile;
      View layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      LayoutNceParentalControlTemplateProfileBinding binding_layoutProfile = LayoutNceParentalControlTemplateProfileBinding.bind(layoutProfile);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentParentalControlTemplateBinding((RelativeLayout) rootView, btnAddTemplate,
          btnDeleteProfile, flButtons, binding_layoutBlockWebsite, binding_layoutDesc,
          binding_layoutDevice, binding_layoutInternetAccess, binding_layoutProfile, llContent);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // flButtons is absent but both buttons exist, id is R.id.flButtons and the message ends with
    // its full resource name in package:id/flButtons form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
