/*
 * Gives typed access to the cell_referral_status_data layout. Its LinearLayout root is also
 * exposed as lyCellReferralStatusData and holds a status container plus text views for name,
 * activation date and status. inflate creates the tree and bind resolves the four children in
 * order. bind returns a binding holding all of them or throws with the first id it could not find.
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

public final class CellReferralStatusDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTvStatus;

  /**
   * The root itself; bind assigns it from the cast that also supplies rootView.
   */
  @NonNull
  public final LinearLayout lyCellReferralStatusData;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private CellReferralStatusDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTvStatus, @NonNull LinearLayout lyCellReferralStatusData,
      @NonNull TextView tvActivationDate, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.containerTvStatus = containerTvStatus;
    this.lyCellReferralStatusData = lyCellReferralStatusData;
    this.tvActivationDate = tvActivationDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReferralStatusDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then calls addView only on request; attachToParent true with a null
   * parent fails in addView.
   */
  @NonNull
  public static CellReferralStatusDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_referral_status_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReferralStatusDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // A null lookup breaks to the throw after this block; the return inside is the only way out on
    // success.
    missingId: {
      // containerTvStatus is checked first, so when several views are absent this id is the one
      // reported.
      id = R.id.containerTvStatus;
      LinearLayout containerTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerTvStatus == null) {
        break missingId;
      }

      // The cast comes after the first lookup: a missing containerTvStatus is reported as a
      // missing id even when the root is not a LinearLayout; otherwise the cast throws
      // ClassCastException here.
      LinearLayout lyCellReferralStatusData = (LinearLayout) rootView;

      id = R.id.tvActivationDate;
      TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casts rootView again; the result is the same object as lyCellReferralStatusData.
      return new CellReferralStatusDataBinding((LinearLayout) rootView, containerTvStatus,
          lyCellReferralStatusData, tvActivationDate, tvName, tvStatus);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
