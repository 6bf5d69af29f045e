/*
 * Gives typed access to the weather fragment layout: a swipe-refresh root, a list view and a
 * presenter variable exposed to layout expressions. Static inflate methods build the tree from
 * R.layout.fragment_weather, and bind wraps a tree already inflated from it; each path goes
 * through a ViewDataBinding helper with the default or a given component. The constructor only
 * copies the two view references it receives. Storing the presenter is left to the concrete
 * subclass, and getPresenter returns whatever was last stored, or null.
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
import com.soldedor.android.views.weather.WeatherContract;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ScrollChildSwipeRefreshLayout weatherContentRoot;

  @NonNull
  public final AbcListRecyclerView weatherPostList;

  @Bindable
  protected WeatherContract.Presenter mPresenter;

  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollChildSwipeRefreshLayout weatherContentRoot, AbcListRecyclerView weatherPostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherContentRoot = weatherContentRoot;
    this.weatherPostList = weatherPostList;
  }

  /**
   * Abstract, so the subclass decides whether assigning a presenter should also schedule a rebind.
   */
  public abstract void setPresenter(@Nullable WeatherContract.Presenter presenter);

  @Nullable
  public WeatherContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the tree stays
    // unattached.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a standalone root view.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from fragment_weather; the base bind chooses the binding type
    // from that layout id.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
