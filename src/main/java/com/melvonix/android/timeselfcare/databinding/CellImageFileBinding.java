/*
 * Base binding for the cell_image_file layout, which exposes no child views, so it carries only
 * the root and the factories. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.cell_image_file. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

/**
 * Data-binding holder for R.layout.cell_image_file.
 */
public abstract class CellImageFileBinding extends ViewDataBinding {
  protected CellImageFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The data-binding runtime
    // picks the concrete binding type from the layout id.
    return ViewDataBinding.<CellImageFileBinding>inflateInternal(inflater, R.layout.cell_image_file, root, attachToRoot, component);
  }

  @NonNull
  public static CellImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellImageFileBinding>inflateInternal(inflater, R.layout.cell_image_file, null, false, component);
  }

  @NonNull
  public static CellImageFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellImageFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's tree was inflated from cell_image_file, because the layout
    // id tells the runtime which binding to build.
    return (CellImageFileBinding)bind(component, view, R.layout.cell_image_file);
  }
}
