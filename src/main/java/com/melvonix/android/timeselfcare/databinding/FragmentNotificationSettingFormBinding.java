/*
 * Data-binding type for the notification setting form, with three toggle buttons, a save button
 * and a bindable NotificationSetting variable. Inflation and binding go through ViewDataBinding
 * with this layout's id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The variable is
 * written through the abstract setNotificationSetting and read back through
 * getNotificationSetting.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.NotificationSetting;

public abstract class FragmentNotificationSettingFormBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final ToggleButton tbEmailNotification;

  @NonNull
  public final ToggleButton tbPushNotification;

  @NonNull
  public final ToggleButton tbSmsNotification;

  @Bindable
  protected NotificationSetting mNotificationSetting;

  protected FragmentNotificationSettingFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, ToggleButton tbEmailNotification,
      ToggleButton tbPushNotification, ToggleButton tbSmsNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.tbEmailNotification = tbEmailNotification;
    this.tbPushNotification = tbPushNotification;
    this.tbSmsNotification = tbSmsNotification;
  }

  /**
   * Abstract, so the layout's concrete subclass supplies the body; the annotation allows null.
   */
  public abstract void setNotificationSetting(@Nullable NotificationSetting notificationSetting);

  @Nullable
  public NotificationSetting getNotificationSetting() {
    // Returns the field as stored, which is null before any value is assigned.
    return mNotificationSetting;
  }

  @NonNull
  public static FragmentNotificationSettingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed straight through; the shorter overloads reach this method
    // with the default component.
    return ViewDataBinding.<FragmentNotificationSettingFormBinding>inflateInternal(inflater, R.layout.fragment_notification_setting_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationSettingFormBinding>inflateInternal(inflater, R.layout.fragment_notification_setting_form, null, false, component);
  }

  @NonNull
  public static FragmentNotificationSettingFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding built for fragment_notification_setting_form being a
    // subclass of this type.
    return (FragmentNotificationSettingFormBinding)bind(component, view, R.layout.fragment_notification_setting_form);
  }
}
