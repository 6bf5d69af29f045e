/*
 * Wraps the fragment_forecast layout as a data binding that exposes many of its views as final
 * fields, from the app bar and toolbar through the refresh and scroll containers, the list
 * sections and their labels, the sect rows and the weatherForecast header views. Three bindable
 * variables, a ForecastFull model, a ForecastItem current and a presenter, sit in protected fields
 * that only the abstract setters in a subclass write and the getters read back. The static inflate
 * and bind factories resolve R.layout.fragment_forecast through ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.customViews.ScrollChildSwipeRefreshLayout;
import com.soldedor.android.models.weather.ForecastFull;
import com.soldedor.android.models.weather.ForecastItem;
import com.soldedor.android.views.forecast.ForecastContract;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract base class for fragment_forecast.xml binding.
 */
public abstract class FragmentForecastBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout forecastAd;

  @NonNull
  public final CoordinatorLayout forecastContentRoot;

  /**
   * The LinearLayout fields share one type, so which view each holds depends only on its position
   * in the constructor call.
   */
  @NonNull
  public final LinearLayout forecastCurrentTable;

  @NonNull
  public final RecyclerView forecastHourlyList;

  /**
   * The three label TextViews differ only by position among the constructor's TextView parameters.
   */
  @NonNull
  public final TextView forecastLabelCurrently;

  @NonNull
  public final TextView forecastLabelHourly;

  @NonNull
  public final TextView forecastLabelSevenDay;

  @NonNull
  public final LinearLayout forecastList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout forecastRefresh;

  @NonNull
  public final NestedScrollView forecastScrollView;

  @NonNull
  public final LinearLayout forecastSevenDayList;

  /**
   * sectFeelsLike through sectWindspeed are all LinearLayout references and can be swapped in the
   * constructor without any compile error.
   */
  @NonNull
  public final LinearLayout sectFeelsLike;

  @NonNull
  public final LinearLayout sectHumidity;

  @NonNull
  public final LinearLayout sectMoonrise;

  @NonNull
  public final LinearLayout sectMoonset;

  @NonNull
  public final LinearLayout sectPressure;

  @NonNull
  public final LinearLayout sectSunrise;

  @NonNull
  public final LinearLayout sectSunset;

  @NonNull
  public final LinearLayout sectWindspeed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  /**
   * Used as named: a FrameLayout taken from the layout like the other views.
   */
  @NonNull
  public final FrameLayout weatherBgTest;

  /**
   * The weatherForecast views are TextView or ImageView fields filled positionally, like the
   * others.
   */
  @NonNull
  public final TextView weatherForecastCity;

  @NonNull
  public final ImageView weatherForecastIcon;

  @NonNull
  public final TextView weatherForecastIconLabel;

  @NonNull
  public final TextView weatherForecastTemp;

  @NonNull
  public final TextView weatherForecastTempLabel;

  /**
   * Null until setModel is called; it is held apart from mCurrent, and nothing in this class
   * derives one from the other.
   */
  @Bindable
  protected ForecastFull mModel;

  /**
   * Holds a single ForecastItem, set independently of mModel through setCurrent.
   */
  @Bindable
  protected ForecastItem mCurrent;

  /**
   * Presenter reference; getPresenter returns it as stored, or null before setPresenter.
   */
  @Bindable
  protected ForecastContract.Presenter mPresenter;

  /**
   * Many parameters share the types LinearLayout and TextView, so the compiler cannot catch two of
   * them swapped; a subclass must pass the views in exactly this order, which matches the field
   * assignments below.
   */
  protected FragmentForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, FrameLayout forecastAd,
      CoordinatorLayout forecastContentRoot, LinearLayout forecastCurrentTable,
      RecyclerView forecastHourlyList, TextView forecastLabelCurrently,
      TextView forecastLabelHourly, TextView forecastLabelSevenDay, LinearLayout forecastList,
      ScrollChildSwipeRefreshLayout forecastRefresh, NestedScrollView forecastScrollView,
      LinearLayout forecastSevenDayList, LinearLayout sectFeelsLike, LinearLayout sectHumidity,
      LinearLayout sectMoonrise, LinearLayout sectMoonset, LinearLayout sectPressure,
      LinearLayout sectSunrise, LinearLayout sectSunset, LinearLayout sectWindspeed,
      Toolbar toolbar, ImageView toolbarImage, FrameLayout weatherBgTest,
      TextView weatherForecastCity, ImageView weatherForecastIcon,
      TextView weatherForecastIconLabel, TextView weatherForecastTemp,
      TextView weatherForecastTempLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.forecastAd = forecastAd;
    this.forecastContentRoot = forecastContentRoot;
    this.forecastCurrentTable = forecastCurrentTable;
    this.forecastHourlyList = forecastHourlyList;
    this.forecastLabelCurrently = forecastLabelCurrently;
    this.forecastLabelHourly = forecastLabelHourly;
    this.forecastLabelSevenDay = forecastLabelSevenDay;
    this.forecastList = forecastList;
    this.forecastRefresh = forecastRefresh;
    this.forecastScrollView = forecastScrollView;
    this.forecastSevenDayList = forecastSevenDayList;
    this.sectFeelsLike = sectFeelsLike;
    this.sectHumidity = sectHumidity;
    this.sectMoonrise = sectMoonrise;
    this.sectMoonset = sectMoonset;
    this.sectPressure = sectPressure;
    this.sectSunrise = sectSunrise;
    this.sectSunset = sectSunset;
    this.sectWindspeed = sectWindspeed;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.weatherBgTest = weatherBgTest;
    this.weatherForecastCity = weatherForecastCity;
    this.weatherForecastIcon = weatherForecastIcon;
    this.weatherForecastIconLabel = weatherForecastIconLabel;
    this.weatherForecastTemp = weatherForecastTemp;
    this.weatherForecastTempLabel = weatherForecastTempLabel;
  }

  /**
   * Abstract: the subclass decides whether a new model triggers a rebind; getModel returns only
   * the last stored value.
   */
  public abstract void setModel(@Nullable ForecastFull model);

  @Nullable
  public ForecastFull getModel() {
    return mModel;
  }

  /**
   * Abstract like setModel; getCurrent reads back the field without consulting mModel.
   */
  public abstract void setCurrent(@Nullable ForecastItem current);

  @Nullable
  public ForecastItem getCurrent() {
    return mCurrent;
  }

  /**
   * The subclass stores the presenter; getPresenter returns null until then.
   */
  public abstract void setPresenter(@Nullable ForecastContract.Presenter presenter);

  @Nullable
  public ForecastContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForecastBinding>inflateInternal(inflater, R.layout.fragment_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentForecastBinding>inflateInternal(inflater, R.layout.fragment_forecast, null, false, component);
  }

  @NonNull
  public static FragmentForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against R.layout.fragment_forecast and casts the resulting binding to this
    // type.
    return (FragmentForecastBinding)bind(component, view, R.layout.fragment_forecast);
  }
}
