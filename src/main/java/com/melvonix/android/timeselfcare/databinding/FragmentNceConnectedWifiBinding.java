/*
 * Wraps the connected-WiFi fragment layout so callers reach its root ConstraintLayout, one button
 * and three text views through typed fields instead of repeated lookups. Callers can inflate the
 * layout through either inflate method, or hand an existing view to bind; both paths end in bind,
 * which finds every required child and builds the holder. If any of the four ids is absent, bind
 * throws, so once an instance exists none of its fields is null.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentNceConnectedWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReplaceGateway;

  @NonNull
  public final TextView tvConnectedWifi;

  @NonNull
  public final TextView tvGatewayNickname;

  @NonNull
  public final TextView tvRemoveWifiNetwork;

  private FragmentNceConnectedWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReplaceGateway, @NonNull TextView tvConnectedWifi,
      @NonNull TextView tvGatewayNickname, @NonNull TextView tvRemoveWifiNetwork) {
    this.rootView = rootView;
    this.btnReplaceGateway = btnReplaceGateway;
    this.tvConnectedWifi = tvConnectedWifi;
    this.tvGatewayNickname = tvGatewayNickname;
    this.tvRemoveWifiNetwork = tvRemoveWifiNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNceConnectedWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNceConnectedWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params, and this method then decides on its own whether to add the view.
    View root = inflater.inflate(R.layout.fragment_nce_connected_wifi, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNceConnectedWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found;
    // if btnReplaceGateway is found but tvConnectedWifi is not, the message names tvConnectedWifi.
    missingId: {
      id = R.id.btnReplaceGateway;
      Button btnReplaceGateway = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceGateway == null) {
        break missingId;
      }

      id = R.id.tvConnectedWifi;
      TextView tvConnectedWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedWifi == null) {
        break missingId;
      }

      id = R.id.tvGatewayNickname;
      TextView tvGatewayNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayNickname == null) {
        break missingId;
      }

      id = R.id.tvRemoveWifiNetwork;
      TextView tvRemoveWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveWifiNetwork == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentNceConnectedWifiBinding((ConstraintLayout) rootView, btnReplaceGateway,
          tvConnectedWifi, tvGatewayNickname, tvRemoveWifiNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
