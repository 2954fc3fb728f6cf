/*
 * Wraps the parental-control template guide screen: inflate builds the view tree from its layout
 * resource, and bind resolves twelve required children, one of them the included header layout,
 * into final fields. bind walks the ids in a fixed order and stops at the first absent view,
 * reporting its resource name in a NullPointerException. Otherwise it builds the object, which
 * from then on only holds references. The header include is stored as its own nested binding,
 * built by delegating to that layout's bind.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentParentalControlTemplateGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetupNow;

  /**
   * Kept as a plain View, so it is not cast to any widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAddParentControl;

  @NonNull
  public final ImageView ivBlockWebsite;

  @NonNull
  public final ImageView ivTimeAccess;

  /**
   * A nested binding for the included header; its views are reached through it, not through fields
   * here.
   */
  @NonNull
  public final LayoutParentalControlHeader2Binding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAddParentalControl;

  @NonNull
  public final TextView tvBlockWebsite;

  @NonNull
  public final TextView tvTimeAccess;

  private FragmentParentalControlTemplateGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSetupNow, @NonNull View divider, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivAddParentControl, @NonNull ImageView ivBlockWebsite,
      @NonNull ImageView ivTimeAccess, @NonNull LayoutParentalControlHeader2Binding layoutTitle,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddDevice,
      @NonNull TextView tvAddParentalControl, @NonNull TextView tvBlockWebsite,
      @NonNull TextView tvTimeAccess) {
    this.rootView = rootView;
    this.btnSetupNow = btnSetupNow;
    this.divider = divider;
    this.ivAddDevice = ivAddDevice;
    this.ivAddParentControl = ivAddParentControl;
    this.ivBlockWebsite = ivBlockWebsite;
    this.ivTimeAccess = ivTimeAccess;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.tvAddDevice = tvAddDevice;
    this.tvAddParentalControl = tvAddParentalControl;
    this.tvBlockWebsite = tvBlockWebsite;
    this.tvTimeAccess = tvTimeAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlTemplateGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlTemplateGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the layout's own root. Attachment happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parental_control_template_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlTemplateGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnSetupNow;
      // findChildViewById searches the views under rootView and returns null rather than throwing,
      // which is what each break relies on.
      Button btnSetupNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupNow == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View, so any view type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAddDevice;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivAddParentControl;
      ImageView ivAddParentControl = ViewBindings.findChildViewById(rootView, id);
      if (ivAddParentControl == null) {
        break missingId;
      }

      id = R.id.ivBlockWebsite;
      ImageView ivBlockWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockWebsite == null) {
        break missingId;
      }

      id = R.id.ivTimeAccess;
      ImageView ivTimeAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeAccess == null) {
        break missingId;
      }

      // The include's root is found first and only then is its nested bind run, so a missing
      // include is reported by its own id.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutParentalControlHeader2Binding binding_layoutTitle = LayoutParentalControlHeader2Binding.bind(layoutTitle);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvAddParentalControl;
      TextView tvAddParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddParentalControl == null) {
        break missingId;
      }

      id = R.id.tvBlockWebsite;
      TextView tvBlockWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockWebsite == null) {
        break missingId;
      }

      id = R.id.tvTimeAccess;
      TextView tvTimeAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAccess == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the RelativeLayout cast requires the
      // layout root to be of that type.
      return new FragmentParentalControlTemplateGuideBinding((RelativeLayout) rootView, btnSetupNow,
          divider, ivAddDevice, ivAddParentControl, ivBlockWebsite, ivTimeAccess, binding_layoutTitle,
          llContent, tvAddDevice, tvAddParentalControl, tvBlockWebsite, tvTimeAccess);
    }
    // id still holds the lookup that failed. For example, with llContent missing but every earlier
    // view present, id is R.id.llContent and the message names it; the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
