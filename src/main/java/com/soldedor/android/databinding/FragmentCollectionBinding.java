/*
 * Wraps the fragment_collection layout as a data binding. The static inflate and bind factories
 * turn a LayoutInflater or an already inflated view into an instance of a concrete subclass, whose
 * constructor hands over the five view references kept in the final fields. The presenter variable
 * lives in mPresenter: only the subclass setter writes it, and getPresenter just reads it back.
 * The overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.views.collection.CollectionContract;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract base class for fragment_collection.xml binding.
 */
public abstract class FragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Coordinator root layout for Collection page
   */
  @NonNull
  public final CoordinatorLayout collectionContentRoot;

  @NonNull
  public final AbcListRecyclerView collectionList;

  @NonNull
  public final FrameLayout liveVideoFrame;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CollectionContract.Presenter mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are positional, so a subclass
   * must pass them in exactly this order for each field to get its own view.
   */
  protected FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout collectionContentRoot,
      AbcListRecyclerView collectionList, FrameLayout liveVideoFrame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collectionContentRoot = collectionContentRoot;
    this.collectionList = collectionList;
    this.liveVideoFrame = liveVideoFrame;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass decides what a presenter change triggers; getPresenter returns
   * whatever it last stored, or null if nothing was set.
   */
  public abstract void setPresenter(@Nullable CollectionContract.Presenter presenter);

  @Nullable
  public CollectionContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is attached nowhere and gets
    // no parent layout parameters.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, null, false, component);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against R.layout.fragment_collection and casts the result to this type.
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
