/*
 * Abstract binding for the my-news list layout: it holds the root refresh layout and the post list
 * as final fields, plus a presenter variable, and offers static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the component-taking
 * ones, which hand R.layout.fragment_mynews_list to ViewDataBinding so that the matching concrete
 * binding is built. Subclasses implement setPresenter; getPresenter returns mPresenter, which is
 * null until set.
 */
package com.soldedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;

public abstract class FragmentMynewsListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout myNewsContentRoot;
    @NonNull
    public final com.soldedor.android.customViews.AbcListRecyclerView myNewsPostList;
    // variables
    @Bindable
    protected com.soldedor.android.views.myNewsList.MyNewsListContract.Presenter mPresenter;

    /**
     * Subclasses supply both views already located in the inflated layout; _localFieldCount sizes
     * the superclass's tracking of observable fields.
     */
    protected FragmentMynewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout myNewsContentRoot
        , com.soldedor.android.customViews.AbcListRecyclerView myNewsPostList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myNewsContentRoot = myNewsContentRoot;
        this.myNewsPostList = myNewsPostList;
    }
    /**
     * Implementations decide whether a new presenter triggers a rebind.
     */
    public abstract void setPresenter(@Nullable com.soldedor.android.views.myNewsList.MyNewsListContract.Presenter Presenter);
    @Nullable
    public com.soldedor.android.views.myNewsList.MyNewsListContract.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMynewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMynewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource mapping to a subclass of this type.
        return (FragmentMynewsListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mynews_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMynewsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMynewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout is inflated detached and its root's layout params are not
        // created.
        return (FragmentMynewsListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mynews_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMynewsListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMynewsListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated fragment_mynews_list layout.
        return (FragmentMynewsListBinding)bind(bindingComponent, view, R.layout.fragment_mynews_list);
    }
}
