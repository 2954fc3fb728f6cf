/*
 * Gives typed access to the cell_referral_status_header layout, a LinearLayout root with three
 * header text views for activation date, name and status. inflate builds the tree and bind looks
 * the headers up in that order. bind returns the binding or fails with a NullPointerException
 * naming the first missing id.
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

public final class CellReferralStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivationDateHeader;

  @NonNull
  public final TextView tvNameHeader;

  @NonNull
  public final TextView tvStatusHeader;

  private CellReferralStatusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivationDateHeader, @NonNull TextView tvNameHeader,
      @NonNull TextView tvStatusHeader) {
    this.rootView = rootView;
    this.tvActivationDateHeader = tvActivationDateHeader;
    this.tvNameHeader = tvNameHeader;
    this.tvStatusHeader = tvStatusHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReferralStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through addView after inflation, so the parent is used during inflation
   * even when attachToParent is false.
   */
  @NonNull
  public static CellReferralStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_referral_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReferralStatusHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Each lookup that returns null leaves the block early; the id variable then names that view
    // for the message below.
    missingId: {
      // The activation date header is checked first, so it is the one reported when all three are
      // missing.
      id = R.id.tvActivationDateHeader;
      TextView tvActivationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDateHeader == null) {
        break missingId;
      }

      id = R.id.tvNameHeader;
      TextView tvNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHeader == null) {
        break missingId;
      }

      id = R.id.tvStatusHeader;
      TextView tvStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      // The root is cast only after all three headers were found, so ClassCastException for a
      // non-LinearLayout root arises only in that case.
      return new CellReferralStatusHeaderBinding((LinearLayout) rootView, tvActivationDateHeader,
          tvNameHeader, tvStatusHeader);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
