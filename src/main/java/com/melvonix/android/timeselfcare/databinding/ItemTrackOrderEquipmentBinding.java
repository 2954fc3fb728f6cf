/*
 * Data binding type for the item_track_order_equipment layout, holding references to an ImageView,
 * a plain View, two LinearLayouts and two TextViews. Callers go through the static factories: the
 * inflate forms create the view tree from R.layout.item_track_order_equipment, and bind attaches
 * the binding to a tree that already exists. The deprecated overloads take the binding component
 * directly, while the others supply DataBindingUtil.getDefaultComponent().
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class ItemTrackOrderEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStep;

  @NonNull
  public final View lineState;

  @NonNull
  public final LinearLayout llCheckListContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvEquipmentDesc;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Arguments are assigned by position: imgStep, lineState, llCheckListContent, llContent,
   * tvEquipmentDesc, tvStepTitle. llCheckListContent and llContent share a type, and so do the two
   * TextViews, so swapping either pair would still compile.
   */
  protected ItemTrackOrderEquipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgStep, View lineState, LinearLayout llCheckListContent,
      LinearLayout llContent, TextView tvEquipmentDesc, TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStep = imgStep;
    this.lineState = lineState;
    this.llCheckListContent = llCheckListContent;
    this.llContent = llContent;
    this.tvEquipmentDesc = tvEquipmentDesc;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static ItemTrackOrderEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrackOrderEquipmentBinding>inflateInternal(inflater, R.layout.item_track_order_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackOrderEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload with the default component, rather than
    // calling inflateInternal itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackOrderEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the root stays detached and gets no layout
    // params built from a parent.
    return ViewDataBinding.<ItemTrackOrderEquipmentBinding>inflateInternal(inflater, R.layout.item_track_order_equipment, null, false, component);
  }

  public static ItemTrackOrderEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackOrderEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrackOrderEquipmentBinding)bind(component, view, R.layout.item_track_order_equipment);
  }
}
