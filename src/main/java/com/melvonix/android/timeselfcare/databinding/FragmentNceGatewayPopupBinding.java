/*
 * Binds the gateway popup layout, rooted at a LinearLayout, giving typed access to a button, two
 * guidelines, an image, two text views and a nested header binding. The inflate methods create the
 * view and pass it to bind. bind looks up each child in a fixed order and hands the included
 * header view to LayoutParentalControlHeader2Binding.bind, so the header's own children can be
 * reached through this one object. Any missing id stops the lookup with a NullPointerException
 * that names that id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentNceGatewayPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Guideline glv1;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds a binding object, not a view; it is built from the view found under
   * R.id.layout_parent_control_header2.
   */
  @NonNull
  public final LayoutParentalControlHeader2Binding layoutParentControlHeader2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentNceGatewayPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPositive, @NonNull Guideline glv1, @NonNull Guideline glv2,
      @NonNull ImageView ivImage,
      @NonNull LayoutParentalControlHeader2Binding layoutParentControlHeader2,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.glv1 = glv1;
    this.glv2 = glv2;
    this.ivImage = ivImage;
    this.layoutParentControlHeader2 = layoutParentControlHeader2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNceGatewayPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNceGatewayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so both paths end
    // in the same bind call.
    View root = inflater.inflate(R.layout.fragment_nce_gateway_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNceGatewayPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves it on the view that was absent; with
    // btnPositive, glv1 and glv2 present but ivImage absent, the exception names ivImage and the
    // later views are never checked.
    missingId: {
      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.glv1;
      Guideline glv1 = ViewBindings.findChildViewById(rootView, id);
      if (glv1 == null) {
        break missingId;
      }

      id = R.id.glv2;
      Guideline glv2 = ViewBindings.findChildViewById(rootView, id);
      if (glv2 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_parent_control_header2;
      View layoutParentControlHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentControlHeader2 == null) {
        break missingId;
      }
      // This call runs only after the include view was found, so it never receives null; its
      // result, not the raw View, goes to the constructor.
      LayoutParentalControlHeader2Binding binding_layoutParentControlHeader2 = LayoutParentalControlHeader2Binding.bind(layoutParentControlHeader2);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; a different root type fails with
      // ClassCastException.
      return new FragmentNceGatewayPopupBinding((LinearLayout) rootView, btnPositive, glv1, glv2,
          ivImage, binding_layoutParentControlHeader2, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
