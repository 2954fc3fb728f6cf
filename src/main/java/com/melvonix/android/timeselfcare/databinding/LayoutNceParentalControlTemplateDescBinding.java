/*
 * Inflates layout_nce_parental_control_template_desc and wraps only its LinearLayout root, since
 * this class binds no child views. inflate passes the inflated root to bind, which just checks it
 * and casts it.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceParentalControlTemplateDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNceParentalControlTemplateDescBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceParentalControlTemplateDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nce_parental_control_template_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateDescBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this explicit test is the only validation. A null rootView
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a LinearLayout; any other type throws ClassCastException.
    return new LayoutNceParentalControlTemplateDescBinding((LinearLayout) rootView);
  }
}
