/*
 * Declares the cover image and description handles and the WalkthroughItem slot for the
 * cell_walkthrough_item layout, with static helpers to inflate it or bind an existing view. Every
 * overload forwards to ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is passed. Filling the views from the item is left to the subclass's
 * setWalkthroughItem.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.WalkthroughItem;

public abstract class CellWalkthroughItemBinding extends ViewDataBinding {
  public final ImageView coverImageImageView;

  public final TextView descriptionTextView;

  /**
   * The stored item; getWalkthroughItem returns it as is, and it is null until set.
   */
  @Bindable
  protected WalkthroughItem mWalkthroughItem;

  /**
   * Subclasses pass the views positionally, cover image first and description second, so a new
   * view needs the parameter list and the subclass call changed together.
   */
  protected CellWalkthroughItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImageImageView, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImageImageView = coverImageImageView;
    this.descriptionTextView = descriptionTextView;
  }

  /**
   * Subclasses decide whether storing the item also schedules a view refresh.
   */
  public abstract void setWalkthroughItem(WalkthroughItem walkthroughItem);

  /**
   * Gets the walkthroughItem (model)
   * @return walkthroughItem (model)
   */
  public WalkthroughItem getWalkthroughItem() {
    return mWalkthroughItem;
  }

  /** Use this method to inflate with binding */
  @NonNull
  public static CellWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, whatever has been set as the default, if any.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @NonNull Object bindingComponent) {
    // With attachToParent true the root is added to parent; with false parent only supplies layout
    // parameters.
    return (CellWalkthroughItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_walkthrough_item, parent, attachToParent, bindingComponent);
  }

  /** Use this method to inflate with binding */
  @NonNull
  public static CellWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Inflates with no parent, leaving the root unattached for the caller to place.
    return ViewDataBinding.<CellWalkthroughItemBinding>inflateInternal(inflater, R.layout.cell_walkthrough_item, null, false, bindingComponent);
  }

  /** Use this method to bind */
  @NonNull
  public static CellWalkthroughItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellWalkthroughItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the result is
    // cast to this type.
    return (CellWalkthroughItemBinding)bind(bindingComponent, view, R.layout.cell_walkthrough_item);
  }
}
