/*
 * Declares the binding for the fragment_category layout: final references to the app bar, toolbar,
 * live-video frame, swipe-refresh root and post list, plus one bound CategoryContract.Presenter.
 * FragmentCategoryBindingImpl implements setPresenter. The static inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and all of them resolve
 * R.layout.fragment_category through ViewDataBinding.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.views.category.CategoryContract;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views are assigned once in the constructor and never null-checked, so the layout must contain
 * all five.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout liveVideoFrame;

  @NonNull
  public final ScrollChildSwipeRefreshLayout seeAllContentRoot;

  @NonNull
  public final AbcListRecyclerView seeAllPostList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stored so callers can read it through getPresenter. No binding pass in the implementation
   * reads it.
   */
  @Bindable
  protected CategoryContract.Presenter mPresenter;

  /**
   * The five views arrive by position from the subclass. Passing them in another order would store
   * the wrong views or fail at the subclass's casts.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FrameLayout liveVideoFrame,
      ScrollChildSwipeRefreshLayout seeAllContentRoot, AbcListRecyclerView seeAllPostList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.liveVideoFrame = liveVideoFrame;
    this.seeAllContentRoot = seeAllContentRoot;
    this.seeAllPostList = seeAllPostList;
    this.toolbar = toolbar;
  }

  /**
   * Unlike the article binding, the implementation only stores the value and schedules no rebind.
   */
  public abstract void setPresenter(@Nullable CategoryContract.Presenter presenter);

  @Nullable
  public CategoryContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_category.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
