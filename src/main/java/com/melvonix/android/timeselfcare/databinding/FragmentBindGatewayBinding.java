/*
 * Binds a FrameLayout-rooted view tree that holds a Button, two constraint Guidelines, an
 * ImageView and three TextViews, and exposes each as a final non-null field. inflate creates the
 * tree from fragment_bind_gateway and passes it to bind. bind finds the seven ids beneath the root
 * in declaration order, stops at the first one missing and throws with its resource name;
 * otherwise it reaches the private constructor. Callers read the fields directly and attach
 * getRoot() wherever the layout should appear.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentBindGatewayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartNow;

  /**
   * A Guideline is an invisible ConstraintLayout helper, yet bind still requires it by id.
   * Removing either guideline from the layout therefore makes bind throw.
   */
  @NonNull
  public final Guideline glv1;

  @NonNull
  public final Guideline glv2;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCurrentVersion;

  private FragmentBindGatewayBinding(@NonNull FrameLayout rootView, @NonNull Button btnStartNow,
      @NonNull Guideline glv1, @NonNull Guideline glv2, @NonNull ImageView ivImage,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvUseCurrentVersion) {
    this.rootView = rootView;
    this.btnStartNow = btnStartNow;
    this.glv1 = glv1;
    this.glv2 = glv2;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUseCurrentVersion = tvUseCurrentVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // starts without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindGatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step overwrites id before testing the view, so after a break id names exactly the
    // missing view. Example: if tvDesc is absent, btnStartNow through ivImage pass, the message
    // names tvDesc, and tvTitle and tvUseCurrentVersion are never checked.
    missingId: {
      id = R.id.btnStartNow;
      Button btnStartNow = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNow == null) {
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

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseCurrentVersion;
      TextView tvUseCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCurrentVersion == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. If the layout's root type
      // changes, this line throws ClassCastException even after all the lookups have passed.
      return new FragmentBindGatewayBinding((FrameLayout) rootView, btnStartNow, glv1, glv2, ivImage,
          tvDesc, tvTitle, tvUseCurrentVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
