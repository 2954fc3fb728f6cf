/*
 * Builds and holds the views of the parental-control template profile layout. Both inflate
 * overloads create the tree from R.layout.layout_nce_parental_control_template_profile and pass it
 * to bind, which looks up the required children and stores them in final fields. Callers can also
 * call bind directly on a tree inflated elsewhere. The root LinearLayout also serves as
 * llProfileName, so getRoot() and llProfileName return the same view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceParentalControlTemplateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProfileName;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvHint;

  private LayoutNceParentalControlTemplateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProfileName, @NonNull TextView tvButton, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llProfileName = llProfileName;
    this.tvButton = tvButton;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceParentalControlTemplateProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the view;
    // attachment is done below, only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nce_parental_control_template_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateProfileBinding bind(@NonNull View rootView) {
    // The root itself carries the llProfileName id, and findChildViewById searches only below the
    // root, so this view is taken by casting. A root of any other type throws ClassCastException.
    LinearLayout llProfileName = (LinearLayout) rootView;

    int id;
    // id always holds the last id tried, so a break reports the first missing view. For example, a
    // tree with tvButton but no tvHint sets id to R.id.tvHint and falls through to the throw.
    missingId: {
      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutNceParentalControlTemplateProfileBinding((LinearLayout) rootView,
          llProfileName, tvButton, tvHint);
    }
    // getResourceName returns the package:type/entry form, so the message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
