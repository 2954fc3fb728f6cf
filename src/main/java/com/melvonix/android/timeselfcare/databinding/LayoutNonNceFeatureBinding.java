/*
 * Binds R.layout.layout_non_nce_feature, a ConstraintLayout root with two inner ConstraintLayout
 * rows (clChangeSsid and clPppoe), their icons, and two text views. inflate builds the tree and
 * hands it to bind. bind searches for the six required children in a fixed order and returns them
 * in a new binding, or throws for the first one it cannot find. All fields are final, so a binding
 * always refers to the views present when bind ran.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNonNceFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeSsid;

  @NonNull
  public final ConstraintLayout clPppoe;

  @NonNull
  public final ImageView ivChangeSsid;

  @NonNull
  public final ImageView ivPppoe;

  @NonNull
  public final TextView tvPppoe;

  @NonNull
  public final TextView tvWifiConfiguration;

  /**
   * Arguments come in the order bind searched for them, root first; callers outside this class
   * cannot construct one except through bind or inflate.
   */
  private LayoutNonNceFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeSsid, @NonNull ConstraintLayout clPppoe,
      @NonNull ImageView ivChangeSsid, @NonNull ImageView ivPppoe, @NonNull TextView tvPppoe,
      @NonNull TextView tvWifiConfiguration) {
    this.rootView = rootView;
    this.clChangeSsid = clChangeSsid;
    this.clPppoe = clPppoe;
    this.ivChangeSsid = ivChangeSsid;
    this.ivPppoe = ivPppoe;
    this.tvPppoe = tvPppoe;
    this.tvWifiConfiguration = tvWifiConfiguration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonNceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonNceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a non-null parent supply layout params without attaching the view; the explicit
    // addView below attaches it only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_non_nce_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonNceFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the message names the first missing view. For example,
    // if the layout has both rows but no ivChangeSsid, the third lookup breaks out with id set to
    // R.id.ivChangeSsid.
    missingId: {
      id = R.id.clChangeSsid;
      ConstraintLayout clChangeSsid = ViewBindings.findChildViewById(rootView, id);
      if (clChangeSsid == null) {
        break missingId;
      }

      id = R.id.clPppoe;
      ConstraintLayout clPppoe = ViewBindings.findChildViewById(rootView, id);
      if (clPppoe == null) {
        break missingId;
      }

      id = R.id.ivChangeSsid;
      ImageView ivChangeSsid = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSsid == null) {
        break missingId;
      }

      id = R.id.ivPppoe;
      ImageView ivPppoe = ViewBindings.findChildViewById(rootView, id);
      if (ivPppoe == null) {
        break missingId;
      }

      id = R.id.tvPppoe;
      TextView tvPppoe = ViewBindings.findChildViewById(rootView, id);
      if (tvPppoe == null) {
        break missingId;
      }

      id = R.id.tvWifiConfiguration;
      TextView tvWifiConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiConfiguration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails this cast with ClassCastException,
      // even after every child was found.
      return new LayoutNonNceFeatureBinding((ConstraintLayout) rootView, clChangeSsid, clPppoe,
          ivChangeSsid, ivPppoe, tvPppoe, tvWifiConfiguration);
    }
    // Converts the stored id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
