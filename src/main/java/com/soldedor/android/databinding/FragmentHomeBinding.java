/*
 * Holds the home screen's views and a bindable presenter, and provides static factories that
 * inflate or bind the fragment_home layout. The factories that take no component fill in
 * DataBindingUtil's default and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_home and cast the result to
 * this type. The view fields are final and set once by the constructor, and only the presenter can
 * change later, through a subclass's setPresenter.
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
import com.soldedor.android.views.home.HomeContract;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout contentTabs;
    @NonNull
    public final com.soldedor.android.customViews.SwipeableViewPager contentViewpager;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout homeContentRoot;
    @NonNull
    public final android.widget.FrameLayout liveVideoFrame;
    @NonNull
    public final android.widget.TextView networkTryAgain;
    @NonNull
    public final android.widget.FrameLayout noNetwork;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until a subclass's setPresenter stores a value; getPresenter returns whatever was last
     * stored.
     */
    @Bindable
    protected HomeContract.Presenter mPresenter;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored as given,
     * so a subclass must pass them in exactly this parameter order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.tabs.TabLayout contentTabs
        , com.soldedor.android.customViews.SwipeableViewPager contentViewpager
        , androidx.coordinatorlayout.widget.CoordinatorLayout homeContentRoot
        , android.widget.FrameLayout liveVideoFrame
        , android.widget.TextView networkTryAgain
        , android.widget.FrameLayout noNetwork
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.contentTabs = contentTabs;
        this.contentViewpager = contentViewpager;
        this.homeContentRoot = homeContentRoot;
        this.liveVideoFrame = liveVideoFrame;
        this.networkTryAgain = networkTryAgain;
        this.noNetwork = noNetwork;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    public abstract void setPresenter(@Nullable HomeContract.Presenter Presenter);
    @Nullable
    public HomeContract.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Inflates with the default component, and adds the inflated view to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the returned view is not added to any
     * parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    /**
     * Binds an existing view hierarchy inflated from fragment_home, using the default component,
     * instead of inflating a new one.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
