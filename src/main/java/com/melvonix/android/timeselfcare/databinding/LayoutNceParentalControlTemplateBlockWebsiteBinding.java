/*
 * Inflates layout_nce_parental_control_template_block_website, whose root is a LinearLayout, and
 * binds six of its descendants: an add icon, two containers, a RecyclerView and two text views.
 * Both inflate overloads pass the inflated root to bind. bind resolves the ids in order, ivAdd
 * through tvDesc, and either returns a fully populated object or throws naming the first id it
 * could not find.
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

public final class LayoutNceParentalControlTemplateBlockWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ConstraintLayout llAddBlockWebsite;

  @NonNull
  public final LinearLayout llBlockWebsite;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or layout manager
   * on it, so whoever uses the binding has to provide them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDesc;

  private LayoutNceParentalControlTemplateBlockWebsiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ConstraintLayout llAddBlockWebsite,
      @NonNull LinearLayout llBlockWebsite, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvButton, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAddBlockWebsite = llAddBlockWebsite;
    this.llBlockWebsite = llBlockWebsite;
    this.recyclerView = recyclerView;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNceParentalControlTemplateBlockWebsiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateBlockWebsiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // The optional addView afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nce_parental_control_template_block_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceParentalControlTemplateBlockWebsiteBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its id and breaks out of this block, so the statements after it run
    // only on failure.
    missingId: {
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.ivAdd);
      if (ivAdd == null) {
        id = R.id.ivAdd;
        break missingId;
      }

      ConstraintLayout llAddBlockWebsite = ViewBindings.findChildViewById(rootView, R.id.llAddBlockWebsite);
      if (llAddBlockWebsite == null) {
        id = R.id.llAddBlockWebsite;
        break missingId;
      }

      LinearLayout llBlockWebsite = ViewBindings.findChildViewById(rootView, R.id.llBlockWebsite);
      if (llBlockWebsite == null) {
        id = R.id.llBlockWebsite;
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

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. A root of another type fails
      // here with ClassCastException even though every child was found.
      return new LayoutNceParentalControlTemplateBlockWebsiteBinding((LinearLayout) rootView, ivAdd,
          llAddBlockWebsite, llBlockWebsite, recyclerView, tvButton, tvDesc);
    }
    // Example: if ivAdd and llAddBlockWebsite exist but llBlockWebsite does not, the message ends
    // with package:id/llBlockWebsite. The remaining three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
