/*
 * Binds the appointment failed layout, holding its ConstraintLayout root and three views. inflate
 * delegates to bind, which finds each view by id in order and throws naming the first one absent.
 * Each call returns a new binding that only stores these references.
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

public final class FragmentAppointmentFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private and called only from bind once all three views are non-null, so the public fields are
   * never null.
   */
  private FragmentAppointmentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToHome, @NonNull ImageView ivIcon, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through LayoutInflater itself, so this returns the layout root that bind
    // expects. The parent, when given, is added to by hand below and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If tvMessage is missing, btnBackToHome and ivIcon are found first, id ends as
    // R.id.tvMessage, and the break sends that id to the error message.
    missingId: {
      id = R.id.btnBackToHome;
      // findChildViewById searches only the descendants of rootView; a root that is not a
      // ViewGroup makes this first lookup fail.
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAppointmentFailedBinding((ConstraintLayout) rootView, btnBackToHome, ivIcon,
          tvMessage);
    }
    // Reached only through a break. The numeric id is turned into its package:id/name resource
    // name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
