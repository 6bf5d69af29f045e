/*
 * Abstract binding for the settings layout. It holds 32 final view references (buttons, text
 * links, image views and grouping layouts) plus four bindable variables: three ints, mVideoAlways,
 * mVideoWifi and mVideoNever, and a SettingsContract.Presenter. Subclasses implement the four
 * setters and gather the views from the inflated layout, while the getters just read the stored
 * fields. The static inflate and bind overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The component-taking ones pass R.layout.fragment_settings
 * to ViewDataBinding, which creates the concrete binding.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button advancedSettingsButton;
    @NonNull
    public final android.widget.Button btnAccountSettings;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.Button btnSignin;
    @NonNull
    public final android.widget.Button btnSignout;
    @NonNull
    public final android.widget.TextView debugUser;
    @NonNull
    public final android.widget.TextView settingsAdsLink;
    @NonNull
    public final android.widget.LinearLayout settingsAuthLoggedin;
    @NonNull
    public final android.widget.LinearLayout settingsAuthLoggedout;
    @NonNull
    public final androidx.core.widget.NestedScrollView settingsContentRoot;
    @NonNull
    public final android.widget.TextView settingsDoNotSellMyInfo;
    @NonNull
    public final android.widget.TextView settingsFeedbackLink;
    @NonNull
    public final android.widget.LinearLayout settingsFooterGroup;
    @NonNull
    public final android.widget.LinearLayout settingsInfoGroup;
    @NonNull
    public final android.widget.TextView settingsInfoHeading;
    @NonNull
    public final android.widget.LinearLayout settingsLegalGroup;
    @NonNull
    public final android.widget.TextView settingsLegalHeading;
    @NonNull
    public final android.widget.TextView settingsNotificationLink;
    @NonNull
    public final android.widget.TextView settingsPersonalizationLink;
    @NonNull
    public final android.widget.TextView settingsPrivacyLink;
    @NonNull
    public final android.widget.TextView settingsRateAppLink;
    @NonNull
    public final android.widget.TextView settingsShareAppLink;
    @NonNull
    public final android.widget.TextView settingsTermsLink;
    /**
     * The video image and text views are independent fields; this class ties none of them to the
     * int variables below.
     */
    @NonNull
    public final android.widget.ImageView settingsVideoAlwaysImage;
    @NonNull
    public final android.widget.TextView settingsVideoAlwaysText;
    @NonNull
    public final android.widget.LinearLayout settingsVideoGroup;
    @NonNull
    public final android.widget.TextView settingsVideoHeading;
    @NonNull
    public final android.widget.ImageView settingsVideoNeverImage;
    @NonNull
    public final android.widget.TextView settingsVideoNeverText;
    @NonNull
    public final android.widget.ImageView settingsVideoWifiImage;
    @NonNull
    public final android.widget.TextView settingsVideoWifiText;
    @NonNull
    public final android.widget.TextView settingsYourCaliforniaPrivacyRights;
    // variables
    @Bindable
    protected int mVideoAlways;
    /**
     * Like mVideoAlways, this is a primitive, so it reads 0 rather than null until a setter stores
     * a value.
     */
    @Bindable
    protected int mVideoWifi;
    @Bindable
    protected int mVideoNever;
    /**
     * Null until setPresenter stores one; getPresenter returns it as is.
     */
    @Bindable
    protected com.soldedor.android.views.settings.SettingsContract.Presenter mPresenter;

    /**
     * Many parameters share a type, such as the five Buttons and the many TextViews. Passing two
     * of them swapped still compiles but binds each field to the other's view, so a subclass must
     * follow this exact alphabetical order.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button advancedSettingsButton
        , android.widget.Button btnAccountSettings
        , android.widget.Button btnRegister
        , android.widget.Button btnSignin
        , android.widget.Button btnSignout
        , android.widget.TextView debugUser
        , android.widget.TextView settingsAdsLink
        , android.widget.LinearLayout settingsAuthLoggedin
        , android.widget.LinearLayout settingsAuthLoggedout
        , androidx.core.widget.NestedScrollView settingsContentRoot
        , android.widget.TextView settingsDoNotSellMyInfo
        , android.widget.TextView settingsFeedbackLink
        , android.widget.LinearLayout settingsFooterGroup
        , android.widget.LinearLayout settingsInfoGroup
        , android.widget.TextView settingsInfoHeading
        , android.widget.LinearLayout settingsLegalGroup
        , android.widget.TextView settingsLegalHeading
        , android.widget.TextView settingsNotificationLink
        , android.widget.TextView settingsPersonalizationLink
        , android.widget.TextView settingsPrivacyLink
        , android.widget.TextView settingsRateAppLink
        , android.widget.TextView settingsShareAppLink
        , android.widget.TextView settingsTermsLink
        , android.widget.ImageView settingsVideoAlwaysImage
        , android.widget.TextView settingsVideoAlwaysText
        , android.widget.LinearLayout settingsVideoGroup
        , android.widget.TextView settingsVideoHeading
        , android.widget.ImageView settingsVideoNeverImage
        , android.widget.TextView settingsVideoNeverText
        , android.widget.ImageView settingsVideoWifiImage
        , android.widget.TextView settingsVideoWifiText
        , android.widget.TextView settingsYourCaliforniaPrivacyRights
    ) {
        // _localFieldCount sizes the superclass's tracking of observable fields; the 32
        // assignments below only store the views passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedSettingsButton = advancedSettingsButton;
        this.btnAccountSettings = btnAccountSettings;
        this.btnRegister = btnRegister;
        this.btnSignin = btnSignin;
        this.btnSignout = btnSignout;
        this.debugUser = debugUser;
        this.settingsAdsLink = settingsAdsLink;
        this.settingsAuthLoggedin = settingsAuthLoggedin;
        this.settingsAuthLoggedout = settingsAuthLoggedout;
        this.settingsContentRoot = settingsContentRoot;
        this.settingsDoNotSellMyInfo = settingsDoNotSellMyInfo;
        this.settingsFeedbackLink = settingsFeedbackLink;
        this.settingsFooterGroup = settingsFooterGroup;
        this.settingsInfoGroup = settingsInfoGroup;
        this.settingsInfoHeading = settingsInfoHeading;
        this.settingsLegalGroup = settingsLegalGroup;
        this.settingsLegalHeading = settingsLegalHeading;
        this.settingsNotificationLink = settingsNotificationLink;
        this.settingsPersonalizationLink = settingsPersonalizationLink;
        this.settingsPrivacyLink = settingsPrivacyLink;
        this.settingsRateAppLink = settingsRateAppLink;
        this.settingsShareAppLink = settingsShareAppLink;
        this.settingsTermsLink = settingsTermsLink;
        this.settingsVideoAlwaysImage = settingsVideoAlwaysImage;
        this.settingsVideoAlwaysText = settingsVideoAlwaysText;
        this.settingsVideoGroup = settingsVideoGroup;
        this.settingsVideoHeading = settingsVideoHeading;
        this.settingsVideoNeverImage = settingsVideoNeverImage;
        this.settingsVideoNeverText = settingsVideoNeverText;
        this.settingsVideoWifiImage = settingsVideoWifiImage;
        this.settingsVideoWifiText = settingsVideoWifiText;
        this.settingsYourCaliforniaPrivacyRights = settingsYourCaliforniaPrivacyRights;
    }
    /**
     * The subclass decides whether storing a new value schedules a rebind; getVideoAlways returns
     * whatever was stored in mVideoAlways, 0 by default.
     */
    public abstract void setVideoAlways(int VideoAlways);
    public int getVideoAlways() {
        return mVideoAlways;
    }
    /**
     * Same contract as setVideoAlways, backed by mVideoWifi.
     */
    public abstract void setVideoWifi(int VideoWifi);
    public int getVideoWifi() {
        return mVideoWifi;
    }
    /**
     * Same contract, backed by mVideoNever.
     */
    public abstract void setVideoNever(int VideoNever);
    public int getVideoNever() {
        return mVideoNever;
    }
    public abstract void setPresenter(@Nullable com.soldedor.android.views.settings.SettingsContract.Presenter Presenter);
    @Nullable
    public com.soldedor.android.views.settings.SettingsContract.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
        // The cast relies on the settings layout resource mapping to a subclass of this type.
        return (FragmentSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout comes back detached and its root's
        // layout params are not created.
        return (FragmentSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull android.view.View view) {
        // Binds a view that was inflated without this class, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_settings layout for the result to be a
        // settings binding.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
