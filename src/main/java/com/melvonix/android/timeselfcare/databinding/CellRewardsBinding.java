/*
 * Gives typed access to the icon image view and title text view of the cell_rewards layout and
 * builds instances from it. The inflate overloads without a component fetch DataBindingUtil's
 * default component and delegate to the component-taking forms. Those call
 * ViewDataBinding.inflateInternal with R.layout.cell_rewards, and bind does the same through
 * ViewDataBinding.bind for an already inflated view.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

/**
 * Data-binding holder for R.layout.cell_rewards.
 */
public abstract class CellRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The two view fields are final and filled only here, from views the subclass found in the
   * inflated tree.
   */
  protected CellRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static CellRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellRewardsBinding>inflateInternal(inflater, R.layout.cell_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static CellRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<CellRewardsBinding>inflateInternal(inflater, R.layout.cell_rewards, null, false, component);
  }

  @NonNull
  public static CellRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the runtime builds for the view under the cell_rewards layout id, cast
    // to this type.
    return (CellRewardsBinding)bind(component, view, R.layout.cell_rewards);
  }
}
