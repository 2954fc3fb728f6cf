/*
 * Declares the typed views of the cell_ticket layout, one bindable Ticket variable, and static
 * factories that inflate the layout or bind an existing view of it. Callers supply data through
 * setTicket. It is abstract here so the concrete subclass can mark the data dirty and schedule the
 * text views to refresh. getTicket only returns the field that setter stores. As with the other
 * cell bindings, the factory overloads without a component fetch the default one and delegate to
 * the overloads that take it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Ticket;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public abstract class CellTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView datetimeTextView;

  @NonNull
  public final ImageView detailDisclosureIndicator;

  @NonNull
  public final LinearLayout leftPane;

  @NonNull
  public final ConstraintLayout rightPane;

  @NonNull
  public final RoundedFrameLayout statusTagView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subjectTextView;

  @Bindable
  protected Ticket mTicket;

  /**
   * The parameters follow the order in which the fields are declared, not the order of the views
   * in the layout, and the subclass passes matching array slots.
   */
  protected CellTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTextView, TextView datetimeTextView, ImageView detailDisclosureIndicator,
      LinearLayout leftPane, ConstraintLayout rightPane, RoundedFrameLayout statusTagView,
      TextView statusTextView, TextView subjectTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTextView = categoryTextView;
    this.datetimeTextView = datetimeTextView;
    this.detailDisclosureIndicator = detailDisclosureIndicator;
    this.leftPane = leftPane;
    this.rightPane = rightPane;
    this.statusTagView = statusTagView;
    this.statusTextView = statusTextView;
    this.subjectTextView = subjectTextView;
  }

  /**
   * Implementations store the ticket in mTicket and request a rebind. A null ticket is accepted
   * and leaves every ticket-derived text null on the next pass.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  @Nullable
  public Ticket getTicket() {
    // Returns the last value set, or null before any call; it never reads anything back from the
    // views.
    return mTicket;
  }

  @NonNull
  public static CellTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CellTicketBinding>inflateInternal(inflater, R.layout.cell_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static CellTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller must attach it and give it layout
    // parameters.
    return ViewDataBinding.<CellTicketBinding>inflateInternal(inflater, R.layout.cell_ticket, null, false, component);
  }

  public static CellTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from cell_ticket, because the helper chooses the binding
    // class by that layout id.
    return (CellTicketBinding)bind(component, view, R.layout.cell_ticket);
  }
}
