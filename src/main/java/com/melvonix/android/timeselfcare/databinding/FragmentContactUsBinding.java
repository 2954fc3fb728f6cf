/*
 * Declares the abstract data-binding class for fragment_contact_us, holding a Button, three
 * TextViews and a nested LayoutLiveChatBinding as final fields set through the protected
 * constructor. Each inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with the same layout id. They supply DataBindingUtil's default component unless one is
 * passed explicitly. Unlike the ViewBinding classes above, it has no id lookup code of its own.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackToHomepage;

  @NonNull
  public final LayoutLiveChatBinding layoutLiveChat;

  @NonNull
  public final TextView tvContactUsEmail;

  @NonNull
  public final TextView tvContactUsHotlineAbroad;

  @NonNull
  public final TextView tvContactUsHotlineLocal;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view fields
   * arrive ready-made from the caller.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackToHomepage, LayoutLiveChatBinding layoutLiveChat, TextView tvContactUsEmail,
      TextView tvContactUsHotlineAbroad, TextView tvContactUsHotlineLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToHomepage = btnBackToHomepage;
    this.layoutLiveChat = layoutLiveChat;
    this.tvContactUsEmail = tvContactUsEmail;
    this.tvContactUsHotlineAbroad = tvContactUsHotlineAbroad;
    this.tvContactUsHotlineLocal = tvContactUsHotlineLocal;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated unattached and gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to produce for the view; the cast
    // then narrows the result to this type.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
