/*
 * Holds typed references to three views of the cell_add_attachment layout (an add icon, a label
 * and a thumbnail) and the static methods that create the binding. There are no bindable
 * variables, so callers set content on the views directly. inflate builds the layout under an
 * optional parent or on its own, and bind wraps a view already inflated from that layout. Every
 * path passes the cell_add_attachment layout id to ViewDataBinding.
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

public abstract class CellAddAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIconImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView thumbnailImageView;

  /**
   * Stores each received view as a final field, so the references stay fixed for the life of the
   * binding.
   */
  protected CellAddAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIconImageView, TextView textView, ImageView thumbnailImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIconImageView = addIconImageView;
    this.textView = textView;
    this.thumbnailImageView = thumbnailImageView;
  }

  @NonNull
  public static CellAddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CellAddAttachmentBinding>inflateInternal(inflater, R.layout.cell_add_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static CellAddAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters must come from the container that later
    // receives the cell.
    return ViewDataBinding.<CellAddAttachmentBinding>inflateInternal(inflater, R.layout.cell_add_attachment, null, false, component);
  }

  @NonNull
  public static CellAddAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAddAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view.
    return (CellAddAttachmentBinding)bind(component, view, R.layout.cell_add_attachment);
  }
}
