/*
 * Wraps the Wi-Fi strength layout, R.layout.layout_nce_wifi_strength, with its two buttons, icons,
 * text views and inner LinearLayouts. inflate builds the tree and delegates to bind. bind finds
 * each required child in a fixed order, stops at the first one missing, and passes the results to
 * the private constructor. The root LinearLayout is held twice: privately as rootView_ for
 * getRoot(), and publicly as rootView. Both references point at one view, so changes through
 * either show in the other.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNceWifiStrengthBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it from the same cast as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnNceTryWifiTurnOnAgain;

  @NonNull
  public final Button btnRunDiagnosticsAgain;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivNoWifi;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llProblemSuggestion;

  @NonNull
  public final LinearLayout llWifiIconText;

  /**
   * Public handle on the root view. It exists because the layout's root carries the rootView id,
   * and it is the same object as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNoWifiDesc;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSuggestionDesc;

  @NonNull
  public final TextView tvWifiProblemDesc;

  /**
   * Parameters follow the order in which bind looks the views up: alphabetical by id, with the
   * root passed first and again in the rootView slot.
   */
  private LayoutNceWifiStrengthBinding(@NonNull LinearLayout rootView_,
      @NonNull Button btnNceTryWifiTurnOnAgain, @NonNull Button btnRunDiagnosticsAgain,
      @NonNull View divider1, @NonNull ImageView ivNoWifi, @NonNull ImageView ivSignal,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llProblemSuggestion,
      @NonNull LinearLayout llWifiIconText, @NonNull LinearLayout rootView,
      @NonNull TextView tvNoWifiDesc, @NonNull TextView tvSignal,
      @NonNull TextView tvSuggestionDesc, @NonNull TextView tvWifiProblemDesc) {
    this.rootView_ = rootView_;
    this.btnNceTryWifiTurnOnAgain = btnNceTryWifiTurnOnAgain;
    this.btnRunDiagnosticsAgain = btnRunDiagnosticsAgain;
    this.divider1 = divider1;
    this.ivNoWifi = ivNoWifi;
    this.ivSignal = ivSignal;
    this.llNote = llNote;
    this.llProblemSuggestion = llProblemSuggestion;
    this.llWifiIconText = llWifiIconText;
    this.rootView = rootView;
    this.tvNoWifiDesc = tvNoWifiDesc;
    this.tvSignal = tvSignal;
    this.tvSuggestionDesc = tvSuggestionDesc;
    this.tvWifiProblemDesc = tvWifiProblemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutNceWifiStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNceWifiStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a non-null parent can provide layout params. It is added
    // by hand only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_nce_wifi_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNceWifiStrengthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found.
    // If llNote is absent, the earlier five checks pass, id becomes R.id.llNote, and none of the
    // later views are searched.
    missingId: {
      id = R.id.btnNceTryWifiTurnOnAgain;
      Button btnNceTryWifiTurnOnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNceTryWifiTurnOnAgain == null) {
        break missingId;
      }

      id = R.id.btnRunDiagnosticsAgain;
      Button btnRunDiagnosticsAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRunDiagnosticsAgain == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivNoWifi;
      ImageView ivNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivNoWifi == null) {
        break missingId;
      }

      id = R.id.ivSignal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llProblemSuggestion;
      LinearLayout llProblemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llProblemSuggestion == null) {
        break missingId;
      }

      id = R.id.llWifiIconText;
      LinearLayout llWifiIconText = ViewBindings.findChildViewById(rootView, id);
      if (llWifiIconText == null) {
        break missingId;
      }

      // rootView has no lookup because findChildViewById only searches below the root. The root is
      // cast here at its place in the id order, and a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tvNoWifiDesc;
      TextView tvNoWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWifiDesc == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tvSuggestionDesc;
      TextView tvSuggestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionDesc == null) {
        break missingId;
      }

      id = R.id.tvWifiProblemDesc;
      TextView tvWifiProblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiProblemDesc == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView_ and through rootView1 as the public
      // rootView, so both fields refer to one LinearLayout.
      return new LayoutNceWifiStrengthBinding((LinearLayout) rootView,
          btnNceTryWifiTurnOnAgain, btnRunDiagnosticsAgain, divider1, ivNoWifi, ivSignal, llNote,
          llProblemSuggestion, llWifiIconText, rootView1, tvNoWifiDesc, tvSignal, tvSuggestionDesc,
          tvWifiProblemDesc);
    }
    // Turns the numeric id into its package:type/entry name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
