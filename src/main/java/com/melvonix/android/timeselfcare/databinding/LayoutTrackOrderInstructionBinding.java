/*
 * Holds typed references to the views of the track-order instruction layout: a ConstraintLayout
 * root with two buttons, four image views, a title, a description and a divider. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up each child by id and builds
 * the binding only when all nine are present.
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
import com.google.android.material.divider.MaterialDivider;

public final class LayoutTrackOrderInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final TextView tvPage1Desc;

  @NonNull
  public final MaterialDivider tvPage1Divider;

  @NonNull
  public final TextView tvPage1Title;

  private LayoutTrackOrderInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull Button btnPositive, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDot3, @NonNull ImageView ivDot4,
      @NonNull TextView tvPage1Desc, @NonNull MaterialDivider tvPage1Divider,
      @NonNull TextView tvPage1Title) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.tvPage1Desc = tvPage1Desc;
    this.tvPage1Divider = tvPage1Divider;
    this.tvPage1Title = tvPage1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackOrderInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackOrderInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params here,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_track_order_instruction, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackOrderInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first required view that was not found. Lookups run in field order, so if btnPositive
    // and ivDot3 are both missing, the error names btnPositive.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.ivDot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.ivDot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.tvPage1Desc;
      TextView tvPage1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvPage1Desc == null) {
        break missingId;
      }

      id = R.id.tvPage1Divider;
      MaterialDivider tvPage1Divider = ViewBindings.findChildViewById(rootView, id);
      if (tvPage1Divider == null) {
        break missingId;
      }

      id = R.id.tvPage1Title;
      TextView tvPage1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPage1Title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView must itself be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new LayoutTrackOrderInstructionBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, ivDot1, ivDot2, ivDot3, ivDot4, tvPage1Desc, tvPage1Divider, tvPage1Title);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
