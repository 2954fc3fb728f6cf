/*
 * View binding for the cell_bank_selectable layout. Its only view is a CheckedTextView that serves
 * as both the root and text1. inflate inflates the layout and hands the root to bind, which checks
 * for null and casts without any child lookup.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonix.android.timeselfcare.R;

public final class CellBankSelectableBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private CellBankSelectableBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBankSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBankSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater returning the cell rather than parent. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_bank_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBankSelectableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object. The cast throws ClassCastException if the root is
    // not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new CellBankSelectableBinding((CheckedTextView) rootView, text1);
  }
}
