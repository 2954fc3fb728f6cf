/*
 * Wraps the aaf__cell_simple_list_item layout, whose root view is itself the only TextView, so
 * rootView and simpleItemTextView are the same object. inflate creates the view without attaching
 * it, adds it to the parent when asked and then calls bind.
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

public final class AafCellSimpleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView simpleItemTextView;

  private AafCellSimpleListItemBinding(@NonNull TextView rootView,
      @NonNull TextView simpleItemTextView) {
    this.rootView = rootView;
    this.simpleItemTextView = simpleItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AafCellSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AafCellSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aaf__cell_simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AafCellSimpleListItemBinding bind(@NonNull View rootView) {
    // Checks for null up front so a null view fails with a message naming rootView instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast directly, which throws ClassCastException if the
    // view is not a TextView.
    TextView simpleItemTextView = (TextView) rootView;

    return new AafCellSimpleListItemBinding((TextView) rootView, simpleItemTextView);
  }
}
