/*
 * Inflates layout_nce_parental_control_template_internet_access, whose root is a LinearLayout, and
 * binds six descendants: an add icon, a ConstraintLayout, a LinearLayout, a RecyclerView and two
 * text views. Both inflate overloads pass the inflated root to bind. bind resolves each id in the
 * order the fields are declared. It either returns an object whose fields are all non-null or
 * throws, naming the first id it could not find. The private constructor is reached only through
 * bind.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceParentalControlTemplateInternetAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ConstraintLayout llAddNewTime;

  @NonNull
  public final LinearLayout llInternetAccess;

  /**
   * Only the reference is held here. This class never sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvInternetAccessPeriodDesc;

  private LayoutNceParentalControlTemplateInternetAccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ConstraintLayout llAddNewTime,
      @NonNull LinearLayout llInternetAccess, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvButton, @NonNull TextView tvInternetAccessPeriodDesc) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAddNewTime = llAddNewTime;
    this.llInternetAccess = llInternetAccess;
    this.recyclerView = recyclerView;
    this.tvButton = tvButton;
    this.tvInternetAccessPeriodDesc = tvInternetAccessPeriodDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceParentalControlTemplateInternetAccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateInternetAccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent so it gets suitable layout params, but it is not attached.
    // When attachToParent is true it is added here, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_nce_parental_control_template_internet_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateInternetAccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the failure path. When every view is found, the return
    // inside the block ends the method first.
    missingId: {
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.ivAdd);
      if (ivAdd == null) {
        id = R.id.ivAdd;
        break missingId;
      }

      // The assignment target fixes the cast. If the llAddNewTime id belonged to a view that is
      // not a ConstraintLayout, this line would throw ClassCastException instead of reaching the
      // null check.
      ConstraintLayout llAddNewTime = ViewBindings.findChildViewById(rootView, R.id.llAddNewTime);
      if (llAddNewTime == null) {
        id = R.id.llAddNewTime;
        break missingId;
      }

      LinearLayout llInternetAccess = ViewBindings.findChildViewById(rootView, R.id.llInternetAccess);
      if (llInternetAccess == null) {
        id = R.id.llInternetAccess;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView tvButton = ViewBindings.findChildViewById(rootView, R.id.tvButton);
      if (tvButton == null) {
        id = R.id.tvButton;
        break missingId;
      }

      // This is the last lookup, so a layout missing only tvInternetAccessPeriodDesc fails after
      // the five earlier views have all been found.
      TextView tvInternetAccessPeriodDesc = ViewBindings.findChildViewById(rootView, R.id.tvInternetAccessPeriodDesc);
      if (tvInternetAccessPeriodDesc == null) {
        id = R.id.tvInternetAccessPeriodDesc;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. It is cast, not looked up by id.
      return new LayoutNceParentalControlTemplateInternetAccessBinding((LinearLayout) rootView, ivAdd,
          llAddNewTime, llInternetAccess, recyclerView, tvButton, tvInternetAccessPeriodDesc);
    }
    // Example: with only llInternetAccess missing, id holds R.id.llInternetAccess. The message
    // then ends with package:id/llInternetAccess, and recyclerView, tvButton and
    // tvInternetAccessPeriodDesc are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
