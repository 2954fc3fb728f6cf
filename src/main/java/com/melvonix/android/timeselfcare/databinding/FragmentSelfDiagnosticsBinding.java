/*
 * Binds the FrameLayout-rooted fragment_self_diagnostics layout: action buttons, a mock test case
 * input, a status image and animation, a charge note, a scroll view, and a nested wifi-strength
 * layout reached through its own binding. inflate creates the view tree, optionally attaches it,
 * and hands the inflated root to bind. bind looks up every child by ID in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that ID. The root
 * FrameLayout is stored twice, once for getRoot and once as the public rootView field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelfDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final Button btnCheckStatus;

  @NonNull
  public final Button btnLiveChat;

  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final Button btnRaiseViewTicket;

  @NonNull
  public final Button btnRunSpeedTest;

  @NonNull
  public final Button btnSetAppointment;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnTroubleshoot;

  @NonNull
  public final Button btnUpdateFirmware;

  @NonNull
  public final ConstraintLayout clChargeNote;

  @NonNull
  public final TextInputEditText etMockTestCase;

  @NonNull
  public final ImageView ivDiagnosticsStatus;

  @NonNull
  public final ImageView ivExclamationMark;

  /**
   * A nested binding object rather than a view, so callers reach the included layout's children
   * through its fields.
   */
  @NonNull
  public final LayoutNceWifiStrengthBinding layoutWifiStrength;

  @NonNull
  public final LottieAnimationView ltDiagnosticsStatus;

  /**
   * Same object as rootView_, since bind passes the cast root for both parameters; it is not
   * looked up by ID.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilMockTestCase;

  @NonNull
  public final TextView tvChargeNote;

  @NonNull
  public final TextView tvDiagnosticsDescription;

  @NonNull
  public final TextView tvOtherPayment;

  private FragmentSelfDiagnosticsBinding(@NonNull FrameLayout rootView_, @NonNull Button btnBackToHome,
      @NonNull Button btnCheckStatus, @NonNull Button btnLiveChat, @NonNull Button btnMakePayment,
      @NonNull Button btnRaiseViewTicket, @NonNull Button btnRunSpeedTest,
      @NonNull Button btnSetAppointment, @NonNull Button btnSignUp, @NonNull Button btnTroubleshoot,
      @NonNull Button btnUpdateFirmware, @NonNull ConstraintLayout clChargeNote,
      @NonNull TextInputEditText etMockTestCase, @NonNull ImageView ivDiagnosticsStatus,
      @NonNull ImageView ivExclamationMark, @NonNull LayoutNceWifiStrengthBinding layoutWifiStrength,
      @NonNull LottieAnimationView ltDiagnosticsStatus, @NonNull FrameLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilMockTestCase,
      @NonNull TextView tvChargeNote, @NonNull TextView tvDiagnosticsDescription,
      @NonNull TextView tvOtherPayment) {
    this.rootView_ = rootView_;
    this.btnBackToHome = btnBackToHome;
    this.btnCheckStatus = btnCheckStatus;
    this.btnLiveChat = btnLiveChat;
    this.btnMakePayment = btnMakePayment;
    this.btnRaiseViewTicket = btnRaiseViewTicket;
    this.btnRunSpeedTest = btnRunSpeedTest;
    this.btnSetAppointment = btnSetAppointment;
    this.btnSignUp = btnSignUp;
    this.btnTroubleshoot = btnTroubleshoot;
    this.btnUpdateFirmware = btnUpdateFirmware;
    this.clChargeNote = clChargeNote;
    this.etMockTestCase = etMockTestCase;
    this.ivDiagnosticsStatus = ivDiagnosticsStatus;
    this.ivExclamationMark = ivExclamationMark;
    this.layoutWifiStrength = layoutWifiStrength;
    this.ltDiagnosticsStatus = ltDiagnosticsStatus;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tilMockTestCase = tilMockTestCase;
    this.tvChargeNote = tvChargeNote;
    this.tvDiagnosticsDescription = tvDiagnosticsDescription;
    this.tvOtherPayment = tvOtherPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSelfDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so root stays the inflated view that bind expects; a parent,
    // when given, still supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_self_diagnostics, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfDiagnosticsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block with id set to the failing ID. Order
    // decides what is reported: if both btnSignUp and tvOtherPayment are absent, the message names
    // btnSignUp, because its lookup comes first.
    missingId: {
      id = R.id.btnBackToHome;
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnCheckStatus;
      Button btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btnLiveChat;
      Button btnLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChat == null) {
        break missingId;
      }

      id = R.id.btnMakePayment;
      Button btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.btnRaiseViewTicket;
      Button btnRaiseViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseViewTicket == null) {
        break missingId;
      }

      id = R.id.btnRunSpeedTest;
      Button btnRunSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRunSpeedTest == null) {
        break missingId;
      }

      id = R.id.btnSetAppointment;
      Button btnSetAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAppointment == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnTroubleshoot;
      Button btnTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnTroubleshoot == null) {
        break missingId;
      }

      id = R.id.btnUpdateFirmware;
      Button btnUpdateFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateFirmware == null) {
        break missingId;
      }

      id = R.id.clChargeNote;
      ConstraintLayout clChargeNote = ViewBindings.findChildViewById(rootView, id);
      if (clChargeNote == null) {
        break missingId;
      }

      id = R.id.etMockTestCase;
      TextInputEditText etMockTestCase = ViewBindings.findChildViewById(rootView, id);
      if (etMockTestCase == null) {
        break missingId;
      }

      id = R.id.ivDiagnosticsStatus;
      ImageView ivDiagnosticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagnosticsStatus == null) {
        break missingId;
      }

      id = R.id.ivExclamationMark;
      ImageView ivExclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamationMark == null) {
        break missingId;
      }

      // The included layout is found as a plain View under the ID layout_wifi_strength, and is
      // then wrapped in its own binding instead of being stored directly.
      id = R.id.layout_wifi_strength;
      View layoutWifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiStrength == null) {
        break missingId;
      }
      // The nested binding is built from the included view as soon as it is found, before the
      // lookups that follow.
      LayoutNceWifiStrengthBinding binding_layoutWifiStrength = LayoutNceWifiStrengthBinding.bind(layoutWifiStrength);

      id = R.id.ltDiagnosticsStatus;
      LottieAnimationView ltDiagnosticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ltDiagnosticsStatus == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, after the earlier views were found and before scrollView is
      // checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilMockTestCase;
      TextInputLayout tilMockTestCase = ViewBindings.findChildViewById(rootView, id);
      if (tilMockTestCase == null) {
        break missingId;
      }

      id = R.id.tvChargeNote;
      TextView tvChargeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeNote == null) {
        break missingId;
      }

      id = R.id.tvDiagnosticsDescription;
      TextView tvDiagnosticsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosticsDescription == null) {
        break missingId;
      }

      id = R.id.tvOtherPayment;
      TextView tvOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPayment == null) {
        break missingId;
      }

      // rootView_ appears twice in this call, filling both the private root and the public
      // rootView field.
      return new FragmentSelfDiagnosticsBinding(rootView_, btnBackToHome,
          btnCheckStatus, btnLiveChat, btnMakePayment, btnRaiseViewTicket, btnRunSpeedTest,
          btnSetAppointment, btnSignUp, btnTroubleshoot, btnUpdateFirmware, clChargeNote,
          etMockTestCase, ivDiagnosticsStatus, ivExclamationMark, binding_layoutWifiStrength,
          ltDiagnosticsStatus, rootView_, scrollView, tilMockTestCase, tvChargeNote,
          tvDiagnosticsDescription, tvOtherPayment);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
