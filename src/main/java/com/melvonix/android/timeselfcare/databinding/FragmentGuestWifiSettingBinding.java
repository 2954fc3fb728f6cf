/*
 * Binds the fragment_guest_wifi_setting layout, a form of text inputs, their wrapping input
 * layouts and row containers, a toggle and an action button. inflate builds the tree, then bind
 * looks up fourteen required descendants by id and gives them, with the ConstraintLayout root, to
 * the private constructor. An instance therefore holds only non-null views. A missing id makes
 * bind throw, naming the first id not found.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentGuestWifiSettingBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind was given, cast and kept as is; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ToggleButton btnRequirePassword;

  /**
   * Each TextInputEditText and its TextInputLayout is found separately from the root by its own
   * id; bind does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edSsid;

  @NonNull
  public final TextInputEditText edWifiDuration;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llWifiDuration;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlSsid;

  @NonNull
  public final TextInputLayout tlWifiDuration;

  @NonNull
  public final TextView tvRequirePasswordDesc;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private, so bind is the only path to an instance, and it calls this only once every lookup has
   * returned a view.
   */
  private FragmentGuestWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull ToggleButton btnRequirePassword,
      @NonNull TextInputEditText edPassword, @NonNull TextInputEditText edSsid,
      @NonNull TextInputEditText edWifiDuration, @NonNull LinearLayout llData,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llWifiDuration,
      @NonNull LinearLayout llWifiName, @NonNull TextInputLayout tlPassword,
      @NonNull TextInputLayout tlSsid, @NonNull TextInputLayout tlWifiDuration,
      @NonNull TextView tvRequirePasswordDesc, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRequirePassword = btnRequirePassword;
    this.edPassword = edPassword;
    this.edSsid = edSsid;
    this.edWifiDuration = edWifiDuration;
    this.llData = llData;
    this.llPassword = llPassword;
    this.llWifiDuration = llWifiDuration;
    this.llWifiName = llWifiName;
    this.tlPassword = tlPassword;
    this.tlSsid = tlSsid;
    this.tlWifiDuration = tlWifiDuration;
    this.tvRequirePasswordDesc = tvRequirePasswordDesc;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller adds the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only shapes the root's layout params here,
    // and addView below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_guest_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing id throws even though the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGuestWifiSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break carries the failing id out of the block. If
    // btnAction and btnRequirePassword are found but edPassword is missing, the message names
    // edPassword and the eleven lookups after it never run.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnRequirePassword;
      ToggleButton btnRequirePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRequirePassword == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edSsid;
      TextInputEditText edSsid = ViewBindings.findChildViewById(rootView, id);
      if (edSsid == null) {
        break missingId;
      }

      id = R.id.edWifiDuration;
      TextInputEditText edWifiDuration = ViewBindings.findChildViewById(rootView, id);
      if (edWifiDuration == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llWifiDuration;
      LinearLayout llWifiDuration = ViewBindings.findChildViewById(rootView, id);
      if (llWifiDuration == null) {
        break missingId;
      }

      id = R.id.llWifiName;
      LinearLayout llWifiName = ViewBindings.findChildViewById(rootView, id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.tlPassword;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tlSsid;
      TextInputLayout tlSsid = ViewBindings.findChildViewById(rootView, id);
      if (tlSsid == null) {
        break missingId;
      }

      id = R.id.tlWifiDuration;
      TextInputLayout tlWifiDuration = ViewBindings.findChildViewById(rootView, id);
      if (tlWifiDuration == null) {
        break missingId;
      }

      id = R.id.tvRequirePasswordDesc;
      TextView tvRequirePasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirePasswordDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups succeed, so a wrong root type surfaces
      // here as a ClassCastException.
      return new FragmentGuestWifiSettingBinding((ConstraintLayout) rootView, btnAction,
          btnRequirePassword, edPassword, edSsid, edWifiDuration, llData, llPassword,
          llWifiDuration, llWifiName, tlPassword, tlSsid, tlWifiDuration, tvRequirePasswordDesc,
          tvTitleDesc);
    }
    // Runs only after a break; the numeric id becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
