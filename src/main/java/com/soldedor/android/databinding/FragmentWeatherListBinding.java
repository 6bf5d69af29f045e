/*
 * Typed handle for the weather-list fragment layout, holding six view references (coordinator
 * root, app bar, toolbar, scroll view, swipe-refresh container and list) plus a presenter variable
 * for layout expressions. Static inflate methods create the view tree from
 * R.layout.fragment_weather_list, and bind attaches to a tree already inflated from it. Every path
 * ends in a ViewDataBinding helper with the default or a supplied component. The constructor only
 * copies the references it is handed, and setPresenter is left to the concrete subclass.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldedor.android.R;
import com.soldedor.android.customViews.AbcListRecyclerView;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.views.weatherList.WeatherListContract;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWeatherListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The layout root; the concrete binding fills it from slot 0 of the mapped views, where the
   * other five come from their ids.
   */
  @NonNull
  public final CoordinatorLayout weatherListContentRoot;

  @NonNull
  public final AbcListRecyclerView weatherListList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout weatherListRefresh;

  @Bindable
  protected WeatherListContract.Presenter mPresenter;

  /**
   * Parameters follow alphabetical field-name order, not layout order, so every caller must pass
   * views in exactly this sequence.
   */
  protected FragmentWeatherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, NestedScrollView scrollView, Toolbar toolbar,
      CoordinatorLayout weatherListContentRoot, AbcListRecyclerView weatherListList,
      ScrollChildSwipeRefreshLayout weatherListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.weatherListContentRoot = weatherListContentRoot;
    this.weatherListList = weatherListList;
    this.weatherListRefresh = weatherListRefresh;
  }

  /**
   * Abstract, so whether setting a presenter schedules a rebind depends on the subclass.
   */
  public abstract void setPresenter(@Nullable WeatherListContract.Presenter presenter);

  @Nullable
  public WeatherListContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentWeatherListBinding>inflateInternal(inflater, R.layout.fragment_weather_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must place it in
    // a hierarchy.
    return ViewDataBinding.<FragmentWeatherListBinding>inflateInternal(inflater, R.layout.fragment_weather_list, null, false, component);
  }

  @NonNull
  public static FragmentWeatherListBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers that have none can still bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_weather_list, because the base bind
    // selects the binding class by that layout id.
    return (FragmentWeatherListBinding)bind(component, view, R.layout.fragment_weather_list);
  }
}
