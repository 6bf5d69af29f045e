/*
 * Wraps the fragment_explore layout as a data binding that holds its root
 * ScrollChildSwipeRefreshLayout and its AbcListRecyclerView as final fields. The static inflate
 * and bind factories resolve R.layout.fragment_explore through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component. The presenter sits in mPresenter;
 * the subclass setter writes it and getPresenter reads it back.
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
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.views.explore.ExploreContract;

/**
 * Abstract base class for fragment_explore.xml binding.
 */
public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final ScrollChildSwipeRefreshLayout exploreContentRoot;

  @NonNull
  public final AbcListRecyclerView explorePostList;

  @Bindable
  protected ExploreContract.Presenter mPresenter;

  /**
   * Subclasses pass the root first and the list second; the order must match the parameter list.
   */
  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollChildSwipeRefreshLayout exploreContentRoot, AbcListRecyclerView explorePostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreContentRoot = exploreContentRoot;
    this.explorePostList = explorePostList;
  }

  /**
   * Abstract so the subclass controls what storing a presenter does; the getter returns null until
   * it is called.
   */
  public abstract void setPresenter(@Nullable ExploreContract.Presenter presenter);

  @Nullable
  public ExploreContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of resolving the view against R.layout.fragment_explore to this binding
    // type.
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
