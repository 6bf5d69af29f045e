/*
 * Gives typed access to the top-news fragment layout: two view references, resolved once at
 * construction, plus a presenter variable that layout expressions can read. Callers get an
 * instance from a static inflate method, which inflates R.layout.fragment_topnews, or from bind,
 * which wraps a view already inflated from that layout. Every one of these paths ends in a
 * ViewDataBinding helper, using either the default binding component or a supplied one. The
 * concrete subclass supplies setPresenter, while getPresenter just returns the stored field.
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
import com.soldedor.android.views.topNews.TopNewsContract;

public abstract class FragmentTopnewsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollChildSwipeRefreshLayout topNewsContentRoot;

  @NonNull
  public final AbcListRecyclerView topNewsPostList;

  @Bindable
  protected TopNewsContract.Presenter mPresenter;

  protected FragmentTopnewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollChildSwipeRefreshLayout topNewsContentRoot, AbcListRecyclerView topNewsPostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNewsContentRoot = topNewsContentRoot;
    this.topNewsPostList = topNewsPostList;
  }

  /**
   * Abstract, so the concrete binding decides what storing a presenter triggers.
   */
  public abstract void setPresenter(@Nullable TopNewsContract.Presenter presenter);

  @Nullable
  public TopNewsContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentTopnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the process-wide default binding component on to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTopnewsBinding>inflateInternal(inflater, R.layout.fragment_topnews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentTopnewsBinding>inflateInternal(inflater, R.layout.fragment_topnews, null, false, component);
  }

  @NonNull
  public static FragmentTopnewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopnewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_topnews, because the base
    // bind picks the binding class by that layout id.
    return (FragmentTopnewsBinding)bind(component, view, R.layout.fragment_topnews);
  }
}
