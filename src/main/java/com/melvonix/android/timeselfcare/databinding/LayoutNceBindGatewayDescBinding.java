/*
 * Inflates layout_nce_bind_gateway_desc and exposes its start button, image and two text views as
 * final fields on one object. Both inflate overloads lead into bind, which looks up each view by
 * id in a fixed order. It either builds the object with all four views or throws, naming the first
 * id it could not find. The root is cast to ConstraintLayout, so binding a view of another type
 * fails with ClassCastException.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceBindGatewayDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartNow;

  @NonNull
  public final ImageView ivBindgateway;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutNceBindGatewayDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartNow, @NonNull ImageView ivBindgateway, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartNow = btnStartNow;
    this.ivBindgateway = ivBindgateway;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceBindGatewayDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceBindGatewayDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent afterwards, which needs a non-null
    // parent when attachToParent is true. bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.layout_nce_bind_gateway_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceBindGatewayDescBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block with break is the only way to reach the throw below. When every lookup
    // succeeds, the return inside the block ends the method.
    missingId: {
      Button btnStartNow = ViewBindings.findChildViewById(rootView, R.id.btnStartNow);
      if (btnStartNow == null) {
        id = R.id.btnStartNow;
        break missingId;
      }

      ImageView ivBindgateway = ViewBindings.findChildViewById(rootView, R.id.ivBindgateway);
      if (ivBindgateway == null) {
        id = R.id.ivBindgateway;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new LayoutNceBindGatewayDescBinding((ConstraintLayout) rootView, btnStartNow,
          ivBindgateway, tvDesc, tvTitle);
    }
    // Example: if btnStartNow is found but ivBindgateway is not, id holds R.id.ivBindgateway. The
    // message then ends with that id's full resource name, in package:id/ivBindgateway form, and
    // the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
