/*
 * Wraps item_general_spinner, whose root view is the title TextView itself, so
 * tvGeneralSpinnerTitle and getRoot() return one object. Both inflate overloads end in bind, which
 * only null-checks and casts.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class ItemGeneralSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGeneralSpinnerTitle;

  private ItemGeneralSpinnerBinding(@NonNull TextView rootView,
      @NonNull TextView tvGeneralSpinnerTitle) {
    this.rootView = rootView;
    this.tvGeneralSpinnerTitle = tvGeneralSpinnerTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view stays detached, and parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_general_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralSpinnerBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting null succeeds in Java and would otherwise build a
    // holder with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvGeneralSpinnerTitle = (TextView) rootView;

    return new ItemGeneralSpinnerBinding((TextView) rootView, tvGeneralSpinnerTitle);
  }
}
