/*
 * Abstract data-binding base for the conversation-detail layout. It holds seven view references
 * and a bindable Conversation variable. Its static `inflate` and `bind` factories pass the layout
 * id to the `ViewDataBinding` helpers and cast the result to this type. The concrete subclass
 * supplies the views through the protected constructor and implements `setConversation`, which
 * decides when the views are refreshed.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Conversation;

public abstract class FragmentConversationDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView bodyTextView;
    @NonNull
    public final TextView datetimeTextView;
    @NonNull
    public final TextView fullnameTextView;
    @NonNull
    public final TextView idTextView;
    @NonNull
    public final Button showAttachmentButton;
    @NonNull
    public final TextView timestampTextView;
    @NonNull
    public final TextView userIdTextView;
    /**
     * Null until `setConversation` is called; the subclass setter writes it and `getConversation`
     * reads it back, so both hold the same instance.
     */
    @Bindable
    protected Conversation mConversation;

    /**
     * `_localFieldCount` is the number of observable fields the base class tracks, and every view
     * argument arrives already resolved by the subclass.
     */
    protected FragmentConversationDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView bodyTextView, TextView datetimeTextView,
        TextView fullnameTextView, TextView idTextView, Button showAttachmentButton,
        TextView timestampTextView, TextView userIdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = bodyTextView;
        this.datetimeTextView = datetimeTextView;
        this.fullnameTextView = fullnameTextView;
        this.idTextView = idTextView;
        this.showAttachmentButton = showAttachmentButton;
        this.timestampTextView = timestampTextView;
        this.userIdTextView = userIdTextView;
    }

    /**
     * Implementations store the value in `mConversation`, and can also mark the binding dirty so
     * the views are refreshed.
     */
    public abstract void setConversation(@Nullable Conversation conversation);

    @Nullable
    public Conversation getConversation() {
        return mConversation;
    }

    @NonNull
    public static FragmentConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from `DataBindingUtil`; the overloads that take an
        // explicit component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false leaves the returned root detached, so the caller must
        // add it to a hierarchy itself.
        return ViewDataBinding.<FragmentConversationDetailBinding>inflateInternal(inflater, R.layout.fragment_conversation_detail, null, false, component);
    }

    public static FragmentConversationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConversationDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view as this layout and casts the library's result to this
        // binding type.
        return (FragmentConversationDetailBinding)bind(component, view, R.layout.fragment_conversation_detail);
    }
}
