/*
 * Gives typed access to the popup_tooltip layout: its RelativeLayout root, the arrow image, the
 * text view and the RoundedFrameLayout that holds the text. inflate builds the view tree and hands
 * it to bind. bind finds the three children by ID in a fixed order and stops at the first one
 * missing, throwing with its resource name.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public final class PopupTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tooltipArrowImageView;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final RoundedFrameLayout tooltipViewGroup;

  private PopupTooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tooltipArrowImageView, @NonNull TextView tooltipTextView,
      @NonNull RoundedFrameLayout tooltipViewGroup) {
    this.rootView = rootView;
    this.tooltipArrowImageView = tooltipArrowImageView;
    this.tooltipTextView = tooltipTextView;
    this.tooltipViewGroup = tooltipViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps one path for both cases.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the view that was not found, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.tooltipArrowImageView;
      ImageView tooltipArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowImageView == null) {
        break missingId;
      }

      id = R.id.tooltipTextView;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.tooltipViewGroup;
      RoundedFrameLayout tooltipViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewGroup == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout, matching the return type of getRoot.
      return new PopupTooltipBinding((RelativeLayout) rootView, tooltipArrowImageView,
          tooltipTextView, tooltipViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
