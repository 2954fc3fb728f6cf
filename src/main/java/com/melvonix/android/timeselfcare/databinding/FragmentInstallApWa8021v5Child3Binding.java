/*
 * Wraps the third child layout of the WA8021v5 install flow, with a LinearLayout root and a
 * Button, in a typed holder. The inflate overloads create the tree without attaching it, add it to
 * the parent on request and finish in bind. bind builds the holder when the button is found;
 * otherwise it throws a NullPointerException that names the absent id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.fragment_install_ap_wa8021v5_child3 that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentInstallApWa8021v5Child3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  private FragmentInstallApWa8021v5Child3Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallApWa8021v5Child3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallApWa8021v5Child3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_install_ap_wa8021v5_child3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallApWa8021v5Child3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      // A view with this id but of another class throws ClassCastException at this assignment,
      // since the lookup's return type is generic.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be a LinearLayout.
      return new FragmentInstallApWa8021v5Child3Binding((LinearLayout) rootView, btnNext);
    }
    // The missing id is turned into its full package:id/name form, ending in id/btnNext, before
    // being thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
