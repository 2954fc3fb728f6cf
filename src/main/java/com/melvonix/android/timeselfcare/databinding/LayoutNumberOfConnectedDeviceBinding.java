/*
 * Binds R.layout.layout_number_of_connected_device: a ConstraintLayout root holding a
 * LottieAnimationView and two text views. The inflate overloads build the tree and call bind,
 * which looks up the three children in order and returns them in final fields. bind throws on the
 * first child it cannot find.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;

public final class LayoutNumberOfConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library, so this binding needs that library on the
   * classpath.
   */
  @NonNull
  public final LottieAnimationView loadingAni;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceDesc;

  private LayoutNumberOfConnectedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAni, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvDeviceDesc) {
    this.rootView = rootView;
    this.loadingAni = loadingAni;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceDesc = tvDeviceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberOfConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumberOfConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so a non-null parent can give it layout params. It is
    // added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_number_of_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumberOfConnectedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the thrown message names the earliest missing
    // child. A layout lacking tvDeviceCount, for instance, passes the loadingAni check, breaks
    // with id set to R.id.tvDeviceCount, and never searches for tvDeviceDesc.
    missingId: {
      id = R.id.loadingAni;
      LottieAnimationView loadingAni = ViewBindings.findChildViewById(rootView, id);
      if (loadingAni == null) {
        break missingId;
      }

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvDeviceDesc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException at this
      // cast.
      return new LayoutNumberOfConnectedDeviceBinding((ConstraintLayout) rootView, loadingAni,
          tvDeviceCount, tvDeviceDesc);
    }
    // Reports the missing view by its package:type/entry resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
