/*
 * Inflates layout_nce_parental_control_template_device, whose root is a LinearLayout, and binds
 * four descendants: a LinearLayout container, a RecyclerView and two text views. Both inflate
 * overloads pass the inflated root to bind. bind looks up llDevices, recyclerView, tvButton and
 * tvHint in that order and builds the object only when all four are found. Otherwise it throws,
 * naming the first missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceParentalControlTemplateDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDevices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvHint;

  private LayoutNceParentalControlTemplateDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevices, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvButton, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llDevices = llDevices;
    this.recyclerView = recyclerView;
    this.tvButton = tvButton;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceParentalControlTemplateDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent during inflation without attaching it gives the root matching layout params.
    // The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nce_parental_control_template_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its id and breaks out of this block. Only that path reaches the throw
    // at the end.
    missingId: {
      LinearLayout llDevices = ViewBindings.findChildViewById(rootView, R.id.llDevices);
      if (llDevices == null) {
        id = R.id.llDevices;
        break missingId;
      }

      // findChildViewById searches beneath rootView, so this finds the first view with the
      // recyclerView id anywhere in the tree, whichever container holds it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView tvButton = ViewBindings.findChildViewById(rootView, R.id.tvButton);
      if (tvButton == null) {
        id = R.id.tvButton;
        break missingId;
      }

      TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
      if (tvHint == null) {
        id = R.id.tvHint;
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException even after every child was found.
      return new LayoutNceParentalControlTemplateDeviceBinding((LinearLayout) rootView, llDevices,
          recyclerView, tvButton, tvHint);
    }
    // Example: with llDevices and recyclerView present but tvButton absent, the message ends with
    // package:id/tvButton, and tvHint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
