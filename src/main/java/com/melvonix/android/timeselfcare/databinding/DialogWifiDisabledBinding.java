/*
 * Binds the wifi-disabled dialog layout's enable-wifi button and back-to-home text to fields. The
 * inflate overloads create the tree and pass it to bind. bind looks up both ids, btnEnableWifi
 * first, and throws naming whichever one it finds missing first.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.dialog_wifi_disabled that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class DialogWifiDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableWifi;

  @NonNull
  public final TextView tvBackToHome;

  /**
   * Called only from bind, with views already confirmed non-null.
   */
  private DialogWifiDisabledBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnableWifi, @NonNull TextView tvBackToHome) {
    this.rootView = rootView;
    this.btnEnableWifi = btnEnableWifi;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the layout's own root comes back. addView attaches it when
    // asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_wifi_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiDisabledBinding bind(@NonNull View rootView) {
    int id;
    // The label scopes the lookups. Any break skips the return and lands at the throw with id
    // unchanged.
    missingId: {
      id = R.id.btnEnableWifi;
      Button btnEnableWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableWifi == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      return new DialogWifiDisabledBinding((LinearLayout) rootView, btnEnableWifi, tvBackToHome);
    }
    // getResourceName turns the numeric id into a readable name for the message. The throw is a
    // NullPointerException carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
