/*
 * Base binding for a related-topic item whose only variable is a String, exposed through getData.
 * The static methods inflate item_related_topic or bind a view already inflated from it, using
 * DataBindingUtil's default component unless a deprecated overload supplies one. Storing the value
 * and scheduling the rebind is left to setData in the concrete class.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

public abstract class ItemRelatedTopicBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mData;

    protected ItemRelatedTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * An implementation stores the value into mData and requests a rebind so the view picks it up.
     */
    public abstract void setData(@Nullable String Data);
    @Nullable
    public String getData() {
        return mData;
    }
    /**
     * Inflates with root as parent, adding the result to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemRelatedTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRelatedTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRelatedTopicBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_related_topic, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches.
     */
    @NonNull
    public static ItemRelatedTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRelatedTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRelatedTopicBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_related_topic, null, false, component);
    }
    /**
     * Binds an existing view, which must come from item_related_topic for the cast to hold.
     */
    @NonNull
    public static ItemRelatedTopicBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRelatedTopicBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemRelatedTopicBinding)bind(component, view, R.layout.item_related_topic);
    }
}
