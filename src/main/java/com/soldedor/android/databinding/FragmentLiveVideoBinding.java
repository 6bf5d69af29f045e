/*
 * Holds the live video fragment's ten views and its LiveVideoContract presenter, and provides
 * static factories for the fragment_live_video layout. The inflate and bind variants that omit a
 * component fill in DataBindingUtil's default and delegate to the deprecated overloads. Those
 * overloads call ViewDataBinding's inflateInternal or bind and cast the result to this type. The
 * views are final and assigned once in the constructor; the presenter is protected, marked
 * @Bindable, and changed only through a subclass's setPresenter.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.views.liveVideo.LiveVideoContract;

public abstract class FragmentLiveVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView liveVideoCloseButton;
    @NonNull
    public final android.widget.FrameLayout liveVideoContentRoot;
    @NonNull
    public final android.widget.ImageView liveVideoIcon;
    @NonNull
    public final com.google.android.material.tabs.TabLayout liveVideoIndicator;
    @NonNull
    public final android.widget.TextView liveVideoLabel;
    @NonNull
    public final androidx.viewpager.widget.ViewPager liveVideoPager;
    /**
     * Typed as a plain View, so callers get no widget-specific methods for the title.
     */
    @NonNull
    public final android.view.View liveVideoTitle;
    @NonNull
    public final android.widget.FrameLayout liveVideoTitleContainer;
    @NonNull
    public final android.widget.RelativeLayout liveVideoToolbar;
    @NonNull
    public final android.widget.FrameLayout liveVideoWrapper;
    /**
     * Null until a subclass's setPresenter stores a value; getPresenter simply returns this field.
     */
    @Bindable
    protected LiveVideoContract.Presenter mPresenter;

    /**
     * Arguments are stored in the order received, so a subclass that passes views in another order
     * puts them in the wrong fields.
     */
    protected FragmentLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView liveVideoCloseButton
        , android.widget.FrameLayout liveVideoContentRoot
        , android.widget.ImageView liveVideoIcon
        , com.google.android.material.tabs.TabLayout liveVideoIndicator
        , android.widget.TextView liveVideoLabel
        , androidx.viewpager.widget.ViewPager liveVideoPager
        , android.view.View liveVideoTitle
        , android.widget.FrameLayout liveVideoTitleContainer
        , android.widget.RelativeLayout liveVideoToolbar
        , android.widget.FrameLayout liveVideoWrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveVideoCloseButton = liveVideoCloseButton;
        this.liveVideoContentRoot = liveVideoContentRoot;
        this.liveVideoIcon = liveVideoIcon;
        this.liveVideoIndicator = liveVideoIndicator;
        this.liveVideoLabel = liveVideoLabel;
        this.liveVideoPager = liveVideoPager;
        this.liveVideoTitle = liveVideoTitle;
        this.liveVideoTitleContainer = liveVideoTitleContainer;
        this.liveVideoToolbar = liveVideoToolbar;
        this.liveVideoWrapper = liveVideoWrapper;
    }
    /**
     * Abstract, so how setting the presenter affects dirty state and rebinding is left to the
     * subclass.
     */
    public abstract void setPresenter(@Nullable LiveVideoContract.Presenter Presenter);
    @Nullable
    public LiveVideoContract.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Uses the default component; the inflated view is added to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLiveVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view is returned without
        // being added to any parent.
        return (FragmentLiveVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_video, null, false, bindingComponent);
    }
    public static FragmentLiveVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Locates the views in an existing hierarchy inflated from fragment_live_video instead of
     * inflating a new one.
     */
    @Deprecated
    public static FragmentLiveVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLiveVideoBinding)bind(bindingComponent, view, R.layout.fragment_live_video);
    }
}
