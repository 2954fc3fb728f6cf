/*
 * Gives the settings screen typed access to its two row containers, change-password and
 * notification settings, under a LinearLayout root. The inflate overloads inflate
 * R.layout.fragment_setting, attach it if asked, and pass the result to bind(). bind() finds both
 * rows or throws naming the first one missing.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.fragment_setting that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clNotificationSetting;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChangePassword, @NonNull ConstraintLayout clNotificationSetting) {
    this.rootView = rootView;
    this.clChangePassword = clChangePassword;
    this.clNotificationSetting = clNotificationSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the view is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that the root itself comes back; the explicit
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, change-password first. If both rows are absent, the message names only
    // clChangePassword, because the first break wins.
    missingId: {
      id = R.id.clChangePassword;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.clNotificationSetting;
      ConstraintLayout clNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationSetting == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, clChangePassword, clNotificationSetting);
    }
    // Only a break from the block above gets here, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
