/*
 * Abstract data-binding holder for the fragment_attachment_detail layout that exposes the name and
 * URL text views and the bound Attachment. Its static inflate and bind factories all pass the
 * layout id to ViewDataBinding, which builds the concrete binding. The subclass implements
 * setAttachment, which stores into mAttachment and schedules a rebind, and getAttachment reads
 * that field back, so it returns null until a value has been set.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Attachment;

public abstract class FragmentAttachmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView urlTextView;

  /**
   * Holds the last value passed to setAttachment and may be null; with null, both text views are
   * bound to null.
   */
  @Bindable
  protected Attachment mAttachment;

  protected FragmentAttachmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTextView, TextView urlTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.urlTextView = urlTextView;
  }

  public abstract void setAttachment(@Nullable Attachment attachment);

  @Nullable
  public Attachment getAttachment() {
    return mAttachment;
  }

  @NonNull
  public static FragmentAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentAttachmentDetailBinding>inflateInternal(inflater, R.layout.fragment_attachment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttachmentDetailBinding>inflateInternal(inflater, R.layout.fragment_attachment_detail, null, false, component);
  }

  public static FragmentAttachmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_attachment_detail layout.
    return (FragmentAttachmentDetailBinding)bind(component, view, R.layout.fragment_attachment_detail);
  }
}
