/*
 * Binds a FrameLayout-rooted view tree with a Button and two TextInputEditText fields, exposed as
 * btnSave, edSsid and edPassword. inflate builds the tree from fragment_change_wifi and hands it
 * to bind. bind finds the three ids beneath the root in order and throws NullPointerException
 * naming the first one missing. Reading or validating the entered text is left to whoever holds
 * the binding.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentChangeWifiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edSsid;

  private FragmentChangeWifiBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull TextInputEditText edPassword, @NonNull TextInputEditText edSsid) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edPassword = edPassword;
    this.edSsid = edSsid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, and bind needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_change_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is btnSave, edPassword, edSsid. When several are missing only the first in that
    // order is reported; for example, with edPassword and edSsid both absent the message names
    // edPassword.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      // The FrameLayout cast ties this binding to a layout whose root is a FrameLayout.
      return new FragmentChangeWifiBinding((FrameLayout) rootView, btnSave, edPassword, edSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
