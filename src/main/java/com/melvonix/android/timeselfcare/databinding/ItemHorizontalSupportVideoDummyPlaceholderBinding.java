/*
 * Wraps the item_horizontal_support_video_dummy_placeholder layout, which exposes no child views.
 * The holder carries only its ConstraintLayout root, and bind does nothing beyond a null check and
 * a cast.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class ItemHorizontalSupportVideoDummyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHorizontalSupportVideoDummyPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalSupportVideoDummyPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSupportVideoDummyPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the placeholder root itself for bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_support_video_dummy_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSupportVideoDummyPlaceholderBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so this check is what turns a null argument into a
    // NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemHorizontalSupportVideoDummyPlaceholderBinding((ConstraintLayout) rootView);
  }
}
