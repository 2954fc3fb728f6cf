/*
 * Wraps the cell_voice_service_credit_limit layout, whose root is cast to a LinearLayout, and
 * exposes only that root. Both inflate paths end in bind, which rejects a null view and performs
 * that cast.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class CellVoiceServiceCreditLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CellVoiceServiceCreditLimitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVoiceServiceCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVoiceServiceCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. Attaching
    // happens separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cell_voice_service_credit_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVoiceServiceCreditLimitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CellVoiceServiceCreditLimitBinding((LinearLayout) rootView);
  }
}
