/*
 * Gives typed access to the 14 child views of the item_addon_fttr layout, whose root is a
 * ConstraintLayout. An inflate overload builds the tree and passes its root to bind, which finds
 * each required child by id in a fixed order. The private constructor stores them only after all
 * were found. A lookup that returns null ends bind with a NullPointerException naming that id, and
 * getRoot hands back the bound ConstraintLayout.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemAddonFttrBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, like vGuildLine, so any view class under this id passes the lookup; the
   * TextView and ImageView fields instead fail with ClassCastException if the layout holds a
   * different class.
   */
  @NonNull
  public final View spacerBottom;

  @NonNull
  public final TextView tvDeviceWarranty;

  @NonNull
  public final TextView tvDeviceWarrantyValue;

  @NonNull
  public final TextView tvInstalmentDuration;

  @NonNull
  public final TextView tvInstalmentDurationValue;

  @NonNull
  public final TextView tvInstalmentPayment;

  @NonNull
  public final TextView tvInstalmentPaymentValue;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPlanValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGuildLine;

  private ItemAddonFttrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivIcon, @NonNull View spacerBottom,
      @NonNull TextView tvDeviceWarranty, @NonNull TextView tvDeviceWarrantyValue,
      @NonNull TextView tvInstalmentDuration, @NonNull TextView tvInstalmentDurationValue,
      @NonNull TextView tvInstalmentPayment, @NonNull TextView tvInstalmentPaymentValue,
      @NonNull TextView tvPlan, @NonNull TextView tvPlanValue, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View vGuildLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.spacerBottom = spacerBottom;
    this.tvDeviceWarranty = tvDeviceWarranty;
    this.tvDeviceWarrantyValue = tvDeviceWarrantyValue;
    this.tvInstalmentDuration = tvInstalmentDuration;
    this.tvInstalmentDurationValue = tvInstalmentDurationValue;
    this.tvInstalmentPayment = tvInstalmentPayment;
    this.tvInstalmentPaymentValue = tvInstalmentPaymentValue;
    this.tvPlan = tvPlan;
    this.tvPlanValue = tvPlanValue;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vGuildLine = vGuildLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; without a parent the root's layout_
   * attributes are not turned into layout params, which matters when this item is placed in a list
   * container.
   */
  @NonNull
  public static ItemAddonFttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by addView afterwards, so the
   * returned root is the item itself and not parent; parent still lets the inflater build the
   * item's layout params.
   */
  @NonNull
  public static ItemAddonFttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addon_fttr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding all 14 ids; any inflated item_addon_fttr view
   * qualifies, so a caller holding such a view can bind it again without inflating.
   */
  @NonNull
  public static ItemAddonFttrBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the labelled block is left early it holds the id that
    // came back null.
    int id;
    // A break jumps past the constructor call to the throw; only a full pass through every lookup
    // reaches the return.
    missingId: {
      // Order matters only for the error: the first absent id in this sequence is reported, e.g. a
      // layout missing both tvPlan and tvTitle is reported as missing tvPlan.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spacerBottom;
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.tvDeviceWarranty;
      TextView tvDeviceWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWarranty == null) {
        break missingId;
      }

      id = R.id.tvDeviceWarrantyValue;
      TextView tvDeviceWarrantyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceWarrantyValue == null) {
        break missingId;
      }

      id = R.id.tvInstalmentDuration;
      TextView tvInstalmentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDuration == null) {
        break missingId;
      }

      id = R.id.tvInstalmentDurationValue;
      TextView tvInstalmentDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDurationValue == null) {
        break missingId;
      }

      id = R.id.tvInstalmentPayment;
      TextView tvInstalmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentPayment == null) {
        break missingId;
      }

      id = R.id.tvInstalmentPaymentValue;
      TextView tvInstalmentPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanValue;
      TextView tvPlanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vGuildLine;
      View vGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuildLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; ten of them are TextViews, so a
      // transposed pair such as tvPlan and tvPlanValue would compile and silently show text in the
      // wrong view.
      return new ItemAddonFttrBinding((ConstraintLayout) rootView, clContent, ivIcon, spacerBottom,
          tvDeviceWarranty, tvDeviceWarrantyValue, tvInstalmentDuration, tvInstalmentDurationValue,
          tvInstalmentPayment, tvInstalmentPaymentValue, tvPlan, tvPlanValue, tvStatus, tvTitle,
          vGuildLine);
    }
    // Turns the numeric id back into its resource name, e.g. one ending in id/tvStatus, so the
    // message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
