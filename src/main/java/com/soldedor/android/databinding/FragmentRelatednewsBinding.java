/*
 * Abstract binding for the related-news layout: six final view fields (app bar, toolbar, frame,
 * refresh layout, coordinator root and post list) and a presenter variable. The static inflate and
 * bind overloads without a component delegate with DataBindingUtil.getDefaultComponent(). The
 * component-taking ones pass R.layout.fragment_relatednews to ViewDataBinding, which builds the
 * concrete binding. Subclasses implement setPresenter; getPresenter returns the stored value,
 * which is null until set.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

public abstract class FragmentRelatednewsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.FrameLayout liveVideoFrame;
    @NonNull
    public final com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout relatedNewsContentRefresh;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout relatedNewsContentRoot;
    @NonNull
    public final com.soldedor.android.customViews.AbcListRecyclerView relatedNewsPostList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected com.soldedor.android.views.relatedNews.RelatedNewsContract.Presenter mPresenter;

    /**
     * The six parameter types all differ, so arguments in the wrong order do not compile; a wrong
     * slot index in a subclass's casts still compiles and fails at run time.
     */
    protected FragmentRelatednewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.FrameLayout liveVideoFrame
        , com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout relatedNewsContentRefresh
        , androidx.coordinatorlayout.widget.CoordinatorLayout relatedNewsContentRoot
        , com.soldedor.android.customViews.AbcListRecyclerView relatedNewsPostList
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.liveVideoFrame = liveVideoFrame;
        this.relatedNewsContentRefresh = relatedNewsContentRefresh;
        this.relatedNewsContentRoot = relatedNewsContentRoot;
        this.relatedNewsPostList = relatedNewsPostList;
        this.toolbar = toolbar;
    }
    /**
     * The related-news implementation stores the presenter without scheduling a rebind.
     */
    public abstract void setPresenter(@Nullable com.soldedor.android.views.relatedNews.RelatedNewsContract.Presenter Presenter);
    @Nullable
    public com.soldedor.android.views.relatedNews.RelatedNewsContract.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentRelatednewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRelatednewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
        // The cast relies on this layout resource mapping to a subclass of this type.
        return (FragmentRelatednewsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relatednews, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRelatednewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRelatednewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout comes back detached and its root's layout params are not
        // created.
        return (FragmentRelatednewsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_relatednews, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRelatednewsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRelatednewsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated fragment_relatednews layout.
        return (FragmentRelatednewsBinding)bind(bindingComponent, view, R.layout.fragment_relatednews);
    }
}
