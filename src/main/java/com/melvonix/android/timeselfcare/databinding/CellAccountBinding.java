/*
 * Holds typed references to the views of the cell_account layout, two bindable model slots (an
 * Account and a Service), and the static entry points that create the binding. Callers get an
 * instance from inflate, which inflates the layout, or from bind, which wraps a view already
 * inflated. Both paths pass the cell_account layout id to ViewDataBinding. CellAccountBindingImpl
 * then fills the view fields and copies account data into the text views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Account;
import com.melvonix.android.timeselfcare.data.model.Service;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class CellAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final LinearLayout cellContent;

  @NonNull
  public final TextView displayAccountNoTextView;

  @NonNull
  public final Guideline gl10;

  @NonNull
  public final MaterialRadioButton selectedAccountRadioButton;

  @NonNull
  public final TextView serviceNameTextView;

  /**
   * Last account passed to setAccount. getAccount returns it and the subclass reads it when it
   * refreshes the text views, so it can be null.
   */
  @Bindable
  protected Account mAccount;

  /**
   * Last service passed to setService. Only getService reads it, because executeBindings in the
   * subclass takes no view text from it.
   */
  @Bindable
  protected Service mService;

  /**
   * Stores each view exactly as it receives it. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected CellAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellBackground, LinearLayout cellContent, TextView displayAccountNoTextView,
      Guideline gl10, MaterialRadioButton selectedAccountRadioButton,
      TextView serviceNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBackground = cellBackground;
    this.cellContent = cellContent;
    this.displayAccountNoTextView = displayAccountNoTextView;
    this.gl10 = gl10;
    this.selectedAccountRadioButton = selectedAccountRadioButton;
    this.serviceNameTextView = serviceNameTextView;
  }

  /**
   * The subclass implements this and also marks the account dirty, so both text views refresh on
   * the next rebind.
   */
  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  public abstract void setService(@Nullable Service service);

  @Nullable
  public Service getService() {
    return mService;
  }

  @NonNull
  public static CellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CellAccountBinding>inflateInternal(inflater, R.layout.cell_account, root, attachToRoot, component);
  }

  @NonNull
  public static CellAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<CellAccountBinding>inflateInternal(inflater, R.layout.cell_account, null, false, component);
  }

  @NonNull
  public static CellAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view. The cast assumes
    // view is the root of a cell_account layout.
    return (CellAccountBinding)bind(component, view, R.layout.cell_account);
  }
}
