/*
 * Inflates layout_nce_feature and gathers seventeen of its descendant views into final fields:
 * four nested ConstraintLayouts, five Guidelines, four ImageViews and four TextViews. Both inflate
 * overloads hand the inflated root to bind. bind resolves every id in declaration order and stops
 * at the first one it cannot find. Because the constructor is private and called only from bind,
 * any instance has every field set, and callers can use the fields without null checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four nested containers are resolved first in bind. A layout that lacks any of them fails
   * before the guidelines are even looked up.
   */
  @NonNull
  public final ConstraintLayout clDeviceInstallation;

  @NonNull
  public final ConstraintLayout clParentalControl;

  @NonNull
  public final ConstraintLayout clPppoe;

  @NonNull
  public final ConstraintLayout clWifiConfig;

  /**
   * The Guidelines are checked in the order gl27, gl5, gl50, gl72, gl95. This follows declaration
   * order, not numeric order, so if both gl5 and gl50 are missing, gl5 is the one named in the
   * error.
   */
  @NonNull
  public final Guideline gl27;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final Guideline gl72;

  @NonNull
  public final Guideline gl95;

  /**
   * Image and text views are matched to the containers only by name. bind does not check that a
   * view sits inside the container it is named after, only that each id is found somewhere beneath
   * the root.
   */
  @NonNull
  public final ImageView ivDeviceInstallation;

  @NonNull
  public final ImageView ivParentalControl;

  @NonNull
  public final ImageView ivPppoe;

  @NonNull
  public final ImageView ivWifiConfig;

  @NonNull
  public final TextView tvDeviceInstallation1;

  @NonNull
  public final TextView tvParental;

  @NonNull
  public final TextView tvPppoe;

  @NonNull
  public final TextView tvWifiConfiguration;

  /**
   * Being private, the constructor can only be reached through bind, which passes it views that
   * have all been checked for null.
   */
  private LayoutNceFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceInstallation,
      @NonNull ConstraintLayout clParentalControl, @NonNull ConstraintLayout clPppoe,
      @NonNull ConstraintLayout clWifiConfig, @NonNull Guideline gl27, @NonNull Guideline gl5,
      @NonNull Guideline gl50, @NonNull Guideline gl72, @NonNull Guideline gl95,
      @NonNull ImageView ivDeviceInstallation, @NonNull ImageView ivParentalControl,
      @NonNull ImageView ivPppoe, @NonNull ImageView ivWifiConfig,
      @NonNull TextView tvDeviceInstallation1, @NonNull TextView tvParental,
      @NonNull TextView tvPppoe, @NonNull TextView tvWifiConfiguration) {
    this.rootView = rootView;
    this.clDeviceInstallation = clDeviceInstallation;
    this.clParentalControl = clParentalControl;
    this.clPppoe = clPppoe;
    this.clWifiConfig = clWifiConfig;
    this.gl27 = gl27;
    this.gl5 = gl5;
    this.gl50 = gl50;
    this.gl72 = gl72;
    this.gl95 = gl95;
    this.ivDeviceInstallation = ivDeviceInstallation;
    this.ivParentalControl = ivParentalControl;
    this.ivPppoe = ivPppoe;
    this.ivWifiConfig = ivWifiConfig;
    this.tvDeviceInstallation1 = tvDeviceInstallation1;
    this.tvParental = tvParental;
    this.tvPppoe = tvPppoe;
    this.tvWifiConfiguration = tvWifiConfiguration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent but not attached, so it gets parent's layout params while
    // the returned view stays the layout root. It is then added by hand when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_nce_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceFeatureBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null records its id and breaks out of this block. Falling out of the
    // block therefore always means a view is missing.
    missingId: {
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // An id that exists but belongs to another view class fails here with ClassCastException
      // instead of reaching the null check.
      ConstraintLayout clDeviceInstallation = ViewBindings.findChildViewById(rootView, R.id.clDeviceInstallation);
      if (clDeviceInstallation == null) {
        id = R.id.clDeviceInstallation;
        break missingId;
      }

      ConstraintLayout clParentalControl = ViewBindings.findChildViewById(rootView, R.id.clParentalControl);
      if (clParentalControl == null) {
        id = R.id.clParentalControl;
        break missingId;
      }

      ConstraintLayout clPppoe = ViewBindings.findChildViewById(rootView, R.id.clPppoe);
      if (clPppoe == null) {
        id = R.id.clPppoe;
        break missingId;
      }

      ConstraintLayout clWifiConfig = ViewBindings.findChildViewById(rootView, R.id.clWifiConfig);
      if (clWifiConfig == null) {
        id = R.id.clWifiConfig;
        break missingId;
      }

      Guideline gl27 = ViewBindings.findChildViewById(rootView, R.id.gl27);
      if (gl27 == null) {
        id = R.id.gl27;
        break missingId;
      }

      Guideline gl5 = ViewBindings.findChildViewById(rootView, R.id.gl5);
      if (gl5 == null) {
        id = R.id.gl5;
        break missingId;
      }

      Guideline gl50 = ViewBindings.findChildViewById(rootView, R.id.gl50);
      if (gl50 == null) {
        id = R.id.gl50;
        break missingId;
      }

      Guideline gl72 = ViewBindings.findChildViewById(rootView, R.id.gl72);
      if (gl72 == null) {
        id = R.id.gl72;
        break missingId;
      }

      Guideline gl95 = ViewBindings.findChildViewById(rootView, R.id.gl95);
      if (gl95 == null) {
        id = R.id.gl95;
        break missingId;
      }

      ImageView ivDeviceInstallation = ViewBindings.findChildViewById(rootView, R.id.ivDeviceInstallation);
      if (ivDeviceInstallation == null) {
        id = R.id.ivDeviceInstallation;
        break missingId;
      }

      ImageView ivParentalControl = ViewBindings.findChildViewById(rootView, R.id.ivParentalControl);
      if (ivParentalControl == null) {
        id = R.id.ivParentalControl;
        break missingId;
      }

      ImageView ivPppoe = ViewBindings.findChildViewById(rootView, R.id.ivPppoe);
      if (ivPppoe == null) {
        id = R.id.ivPppoe;
        break missingId;
      }

      ImageView ivWifiConfig = ViewBindings.findChildViewById(rootView, R.id.ivWifiConfig);
      if (ivWifiConfig == null) {
        id = R.id.ivWifiConfig;
        break missingId;
      }

      TextView tvDeviceInstallation1 = ViewBindings.findChildViewById(rootView, R.id.tvDeviceInstallation1);
      if (tvDeviceInstallation1 == null) {
        id = R.id.tvDeviceInstallation1;
        break missingId;
      }

      TextView tvParental = ViewBindings.findChildViewById(rootView, R.id.tvParental);
      if (tvParental == null) {
        id = R.id.tvParental;
        break missingId;
      }

      TextView tvPppoe = ViewBindings.findChildViewById(rootView, R.id.tvPppoe);
      if (tvPppoe == null) {
        id = R.id.tvPppoe;
        break missingId;
      }

      TextView tvWifiConfiguration = ViewBindings.findChildViewById(rootView, R.id.tvWifiConfiguration);
      if (tvWifiConfiguration == null) {
        id = R.id.tvWifiConfiguration;
        break missingId;
      }

      // Reaching this line means all seventeen lookups succeeded. The root itself is cast rather
      // than looked up, so a root that is not a ConstraintLayout fails here.
      return new LayoutNceFeatureBinding((ConstraintLayout) rootView, clDeviceInstallation,
          clParentalControl, clPppoe, clWifiConfig, gl27, gl5, gl50, gl72, gl95,
          ivDeviceInstallation, ivParentalControl, ivPppoe, ivWifiConfig, tvDeviceInstallation1,
          tvParental, tvPppoe, tvWifiConfiguration);
    }
    // Example: with every view present except tvPppoe, id holds R.id.tvPppoe. The exception
    // message then ends with its resource name, package:id/tvPppoe, and tvWifiConfiguration is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
