/*
 * Declares the data binding for the cell_remove_card layout, with no view fields or variables. Its
 * only members are ways to create the binding: inflating the layout with or without a parent, or
 * binding an existing view. Each comes with the default component or with one passed in, and every
 * path ends in ViewDataBinding's inflateInternal or bind with R.layout.cell_remove_card.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class CellRemoveCardBinding extends ViewDataBinding {
  /**
   * Passes the component, root and count of observable local fields straight to ViewDataBinding.
   */
  protected CellRemoveCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellRemoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRemoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_remove_card into root, attaching when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<CellRemoveCardBinding>inflateInternal(inflater, R.layout.cell_remove_card, root, attachToRoot, component);
  }

  @NonNull
  public static CellRemoveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRemoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must place getRoot() itself.
    return ViewDataBinding.<CellRemoveCardBinding>inflateInternal(inflater, R.layout.cell_remove_card, null, false, component);
  }

  @NonNull
  public static CellRemoveCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRemoveCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for cell_remove_card over the existing view and casts it to this type.
    return (CellRemoveCardBinding)bind(component, view, R.layout.cell_remove_card);
  }
}
