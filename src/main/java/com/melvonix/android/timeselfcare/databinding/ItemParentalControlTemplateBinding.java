/*
 * Binds the item_parental_control_template layout, a ConstraintLayout root holding a ToggleButton
 * and three TextViews, to typed fields. The inflate overloads create the view tree and delegate to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only if every
 * lookup succeeds. The private root returned by getRoot and the public rootView field hold the
 * same view, so either can be used to reach the root.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class ItemParentalControlTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast view in as rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ToggleButton btnEnabled;

  /**
   * The layout root rather than a child; it duplicates what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvTemplateNickName;

  @NonNull
  public final TextView tvTemplateStatus;

  private ItemParentalControlTemplateBinding(@NonNull ConstraintLayout root,
      @NonNull ToggleButton btnEnabled, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceCount, @NonNull TextView tvTemplateNickName,
      @NonNull TextView tvTemplateStatus) {
    this.root = root;
    this.btnEnabled = btnEnabled;
    this.rootView = rootView;
    this.tvDeviceCount = tvDeviceCount;
    this.tvTemplateNickName = tvTemplateNickName;
    this.tvTemplateStatus = tvTemplateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemParentalControlTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentalControlTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time; it is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_parental_control_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentalControlTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the break leaves the first missing ID; for example, with
    // btnEnabled and tvDeviceCount found but tvTemplateNickName missing, tvTemplateStatus is
    // skipped and the error names tvTemplateNickName.
    missingId: {
      id = R.id.btnEnabled;
      ToggleButton btnEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnEnabled == null) {
        break missingId;
      }

      // The root cast runs after btnEnabled resolves; a non-ConstraintLayout root throws
      // ClassCastException here, before the three text views are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvTemplateNickName;
      TextView tvTemplateNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateNickName == null) {
        break missingId;
      }

      id = R.id.tvTemplateStatus;
      TextView tvTemplateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateStatus == null) {
        break missingId;
      }

      // The first argument and rootView1 are the same object, which keeps getRoot and the rootView
      // field consistent.
      return new ItemParentalControlTemplateBinding((ConstraintLayout) rootView, btnEnabled,
          rootView1, tvDeviceCount, tvTemplateNickName, tvTemplateStatus);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
