/*
 * Binds the item_nce_repeat_mode layout, a ConstraintLayout root holding a checkbox and a
 * TextView, to typed fields. The inflate overloads build the view tree and call bind. bind
 * resolves both children by ID and throws on the first that is missing. The private root behind
 * getRoot and the public rootView field are the same view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemNceRepeatModeBinding implements ViewBinding {
  /**
   * getRoot returns this value; bind stores the same cast view in rootView as well.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox chkSelect;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPeriod;

  private ItemNceRepeatModeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatCheckBox chkSelect, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvPeriod) {
    this.root = root;
    this.chkSelect = chkSelect;
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNceRepeatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent available for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNceRepeatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under the check below; attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_nce_repeat_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNceRepeatModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so a break reports the earliest missing child; with
    // chk_select absent, tvPeriod is never searched.
    missingId: {
      id = R.id.chk_select;
      AppCompatCheckBox chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      // The root is cast after the checkbox is found; a root of another type throws
      // ClassCastException here, ahead of the tvPeriod lookup.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      return new ItemNceRepeatModeBinding((ConstraintLayout) rootView, chkSelect, rootView1,
          tvPeriod);
    }
    // Converts the numeric ID into a resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
