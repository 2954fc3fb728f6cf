/*
 * Binds the retry-device-installation dialog layout's retry button and back-to-home text to
 * fields. Construction runs through bind, reached from either inflate overload or called directly
 * on an existing tree. bind resolves btnRetry, then tvBackToHome, and builds the binding only when
 * both exist.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.dialog_nce_retry_device_installation that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogNceRetryDeviceInstallationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvBackToHome;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private DialogNceRetryDeviceInstallationBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry, @NonNull TextView tvBackToHome) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNceRetryDeviceInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNceRetryDeviceInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout parameters only. addView below attaches the root when
    // attachToParent is true, and throws a NullPointerException if parent is then null.
    View root = inflater.inflate(R.layout.dialog_nce_retry_device_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNceRetryDeviceInstallationBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id set to that view's id, which the code after the block
    // turns into the exception message.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      return new DialogNceRetryDeviceInstallationBinding((LinearLayout) rootView, btnRetry, tvBackToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
