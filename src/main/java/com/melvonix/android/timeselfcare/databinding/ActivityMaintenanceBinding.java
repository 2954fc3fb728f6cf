/*
 * Holds typed references to the views of the activity_maintenance layout, so callers need not look
 * each one up by id. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by id in a fixed order, then either builds the binding or throws an
 * exception that names the first id it could not find. Every reference is final and set once in
 * the private constructor, so a binding reflects the tree it was built from; nothing here follows
 * later changes to that tree.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final Guideline glh1;

  @NonNull
  public final Guideline glh2;

  @NonNull
  public final Guideline glv1;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final ImageView ivForeground1;

  @NonNull
  public final ImageView ivForeground2;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final TextView tvNoticeMessage;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotice, @NonNull FrameLayout flSwitch, @NonNull Guideline glh1,
      @NonNull Guideline glh2, @NonNull Guideline glv1, @NonNull Guideline glv2,
      @NonNull ImageView ivForeground1, @NonNull ImageView ivForeground2,
      @NonNull ImageView ivNoticeIcon, @NonNull TextView tvNoticeMessage) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.flSwitch = flSwitch;
    this.glh1 = glh1;
    this.glh2 = glh2;
    this.glv1 = glv1;
    this.glv2 = glv2;
    this.ivForeground1 = ivForeground1;
    this.ivForeground2 = ivForeground2;
    this.ivNoticeIcon = ivNoticeIcon;
    this.tvNoticeMessage = tvNoticeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it for layout params
    // while attaching stays under this method's control. When attachToParent is true the parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in this order, so when several views are missing the message names the earliest
    // one; for example, with both flSwitch and glh1 absent it reports flSwitch.
    missingId: {
      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.flSwitch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.glh1;
      Guideline glh1 = ViewBindings.findChildViewById(rootView, id);
      if (glh1 == null) {
        break missingId;
      }

      id = R.id.glh2;
      Guideline glh2 = ViewBindings.findChildViewById(rootView, id);
      if (glh2 == null) {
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

      id = R.id.ivForeground1;
      ImageView ivForeground1 = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground1 == null) {
        break missingId;
      }

      id = R.id.ivForeground2;
      ImageView ivForeground2 = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground2 == null) {
        break missingId;
      }

      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.tvNoticeMessage;
      TextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      // This cast runs only after all ten lookups succeed, and it throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, clNotice, flSwitch, glh1,
          glh2, glv1, glv2, ivForeground1, ivForeground2, ivNoticeIcon, tvNoticeMessage);
    }
    // Reached only by a break, while id still holds the lookup that returned null; getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
