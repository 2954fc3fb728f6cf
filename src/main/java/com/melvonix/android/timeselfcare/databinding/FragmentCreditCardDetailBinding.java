/*
 * Abstract data-binding base for the credit-card detail layout. It exposes five text views and a
 * bindable CreditCard variable. The static factories pass the layout id to the `ViewDataBinding`
 * inflate and bind helpers and cast the result to this type. The concrete subclass resolves the
 * views, passes them through the protected constructor and implements `setCreditCard`.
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
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo.CreditCard;

public abstract class FragmentCreditCardDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView ccCvvTextView;
    @NonNull
    public final TextView ccExpiryTextView;
    @NonNull
    public final TextView ccNameTextView;
    @NonNull
    public final TextView ccNoTextView;
    @NonNull
    public final TextView ccTypeTextView;
    /**
     * Null until `setCreditCard` stores a value; `getCreditCard` returns whatever was stored last.
     */
    @Bindable
    protected CreditCard mCreditCard;

    /**
     * Views arrive already resolved from the subclass in this parameter order: cvv, expiry, name,
     * number, type.
     */
    protected FragmentCreditCardDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView ccCvvTextView, TextView ccExpiryTextView,
        TextView ccNameTextView, TextView ccNoTextView, TextView ccTypeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccCvvTextView = ccCvvTextView;
        this.ccExpiryTextView = ccExpiryTextView;
        this.ccNameTextView = ccNameTextView;
        this.ccNoTextView = ccNoTextView;
        this.ccTypeTextView = ccTypeTextView;
    }

    /**
     * What happens after the value is stored, such as whether a rebind is scheduled, is up to the
     * subclass.
     */
    public abstract void setCreditCard(@Nullable CreditCard creditCard);

    @Nullable
    public CreditCard getCreditCard() {
        return mCreditCard;
    }

    @NonNull
    public static FragmentCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from `DataBindingUtil`; the overloads that take an
        // explicit component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root in
        // a hierarchy.
        return ViewDataBinding.<FragmentCreditCardDetailBinding>inflateInternal(inflater, R.layout.fragment_credit_card_detail, null, false, component);
    }

    public static FragmentCreditCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreditCardDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Treats an already inflated view as this layout and casts the library's result to this
        // binding type.
        return (FragmentCreditCardDetailBinding)bind(component, view, R.layout.fragment_credit_card_detail);
    }
}
