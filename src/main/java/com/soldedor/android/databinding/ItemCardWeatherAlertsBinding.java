/*
 * Holds the views of the weather alerts card as public final fields and offers static ways to
 * inflate its layout or bind an already inflated view; each path goes through ViewDataBinding and
 * casts the result to this type. The overloads without a component pass DataBindingUtil's default
 * component, while the ones taking a component are deprecated.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

public abstract class ItemCardWeatherAlertsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View clickableView;
    @NonNull
    public final androidx.cardview.widget.CardView postCard;
    @NonNull
    public final android.widget.FrameLayout postWrapper;
    @NonNull
    public final android.widget.TextView weatherAlertLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView weatherAlertRv;
    @NonNull
    public final android.widget.TextView weatherAlertSeeAll;

    /**
     * Each view is stored once and never reassigned; a subclass decides which mapped view goes to
     * which parameter, so its super call must follow this parameter order.
     */
    protected ItemCardWeatherAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View clickableView, androidx.cardview.widget.CardView postCard
        , android.widget.FrameLayout postWrapper, android.widget.TextView weatherAlertLabel
        , androidx.recyclerview.widget.RecyclerView weatherAlertRv
        , android.widget.TextView weatherAlertSeeAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableView = clickableView;
        this.postCard = postCard;
        this.postWrapper = postWrapper;
        this.weatherAlertLabel = weatherAlertLabel;
        this.weatherAlertRv = weatherAlertRv;
        this.weatherAlertSeeAll = weatherAlertSeeAll;
    }

    /**
     * Inflates item_card_weather_alerts with root as parent, adding the result to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemCardWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCardWeatherAlertsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_card_weather_alerts, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches, so the inflated root gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static ItemCardWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCardWeatherAlertsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_card_weather_alerts, null, false, component);
    }
    /**
     * Binds a view already inflated from item_card_weather_alerts; the cast holds only if the view
     * comes from that layout.
     */
    @NonNull
    public static ItemCardWeatherAlertsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardWeatherAlertsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemCardWeatherAlertsBinding)bind(component, view, R.layout.item_card_weather_alerts);
    }
    }
