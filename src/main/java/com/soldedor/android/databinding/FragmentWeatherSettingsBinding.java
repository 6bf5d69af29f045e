/*
 * Typed handle for the weather-settings fragment layout. It holds sixteen view references (text
 * labels, an icon, a switch, two radio buttons with a radio group, a recycler list, a toolbar, an
 * app bar and a coordinator root) and two bindable variables, an AppPreferences object and a
 * presenter. Instances come from the static inflate methods for
 * R.layout.fragment_weather_settings, or from bind on a view already inflated from it; each goes
 * through a ViewDataBinding helper with the default or a supplied component. Both setters are
 * abstract, so how a new prefs or presenter value reaches the views is decided by the concrete
 * subclass.
 */
package com.soldedor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.views.weatherSettings.WeatherSettingsContract;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWeatherSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * celsius and fahrenheit are kept as separate RadioButton references alongside the
   * weatherSettingsTemperature RadioGroup, so callers can query either a single button or the
   * group.
   */
  @NonNull
  public final RadioButton celsius;

  @NonNull
  public final RadioButton fahrenheit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout weatherLocationsContentRoot;

  @NonNull
  public final TextView weatherSettingsAddLocation;

  @NonNull
  public final TextView weatherSettingsDisplayTemperatureAsTitle;

  @NonNull
  public final TextView weatherSettingsFavoriteDopplerTitle;

  @NonNull
  public final TextView weatherSettingsFavoriteDopplerValue;

  @NonNull
  public final TextView weatherSettingsFavoriteWebcamTitle;

  @NonNull
  public final TextView weatherSettingsFavoriteWebcamValue;

  @NonNull
  public final ImageView weatherSettingsLocationIcon;

  @NonNull
  public final RadioGroup weatherSettingsTemperature;

  @NonNull
  public final TextView weatherSettingsUseCurrentLocation;

  /**
   * A SwitchCompat, so its checked state can be read or set directly, or watched with a
   * checked-change listener.
   */
  @NonNull
  public final SwitchCompat weatherSettingsUseCurrentLocationSwitch;

  /**
   * Both bindable variables start null and hold only what the last setter call stored; their
   * getters return them without any check.
   */
  @Bindable
  protected AppPreferences mPrefs;

  @Bindable
  protected WeatherSettingsContract.Presenter mPresenter;

  /**
   * Parameters follow alphabetical field-name order rather than layout order. Since eight of them
   * are TextView, swapping two of those would still compile but would store the wrong views in
   * those fields.
   */
  protected FragmentWeatherSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RadioButton celsius, RadioButton fahrenheit,
      RecyclerView recyclerView, Toolbar toolbar, CoordinatorLayout weatherLocationsContentRoot,
      TextView weatherSettingsAddLocation, TextView weatherSettingsDisplayTemperatureAsTitle,
      TextView weatherSettingsFavoriteDopplerTitle, TextView weatherSettingsFavoriteDopplerValue,
      TextView weatherSettingsFavoriteWebcamTitle, TextView weatherSettingsFavoriteWebcamValue,
      ImageView weatherSettingsLocationIcon, RadioGroup weatherSettingsTemperature,
      TextView weatherSettingsUseCurrentLocation,
      SwitchCompat weatherSettingsUseCurrentLocationSwitch) {
    // The local field count tells the base class how many observable fields the subclass will
    // track with listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.celsius = celsius;
    this.fahrenheit = fahrenheit;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.weatherLocationsContentRoot = weatherLocationsContentRoot;
    this.weatherSettingsAddLocation = weatherSettingsAddLocation;
    this.weatherSettingsDisplayTemperatureAsTitle = weatherSettingsDisplayTemperatureAsTitle;
    this.weatherSettingsFavoriteDopplerTitle = weatherSettingsFavoriteDopplerTitle;
    this.weatherSettingsFavoriteDopplerValue = weatherSettingsFavoriteDopplerValue;
    this.weatherSettingsFavoriteWebcamTitle = weatherSettingsFavoriteWebcamTitle;
    this.weatherSettingsFavoriteWebcamValue = weatherSettingsFavoriteWebcamValue;
    this.weatherSettingsLocationIcon = weatherSettingsLocationIcon;
    this.weatherSettingsTemperature = weatherSettingsTemperature;
    this.weatherSettingsUseCurrentLocation = weatherSettingsUseCurrentLocation;
    this.weatherSettingsUseCurrentLocationSwitch = weatherSettingsUseCurrentLocationSwitch;
  }

  /**
   * Abstract, so the subclass decides whether replacing the preferences marks the binding dirty
   * and triggers a rebind.
   */
  public abstract void setPrefs(@Nullable AppPreferences prefs);

  @Nullable
  public AppPreferences getPrefs() {
    return mPrefs;
  }

  /**
   * Also abstract; the subclass chooses what, if anything, assigning a presenter schedules.
   */
  public abstract void setPresenter(@Nullable WeatherSettingsContract.Presenter presenter);

  @Nullable
  public WeatherSettingsContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentWeatherSettingsBinding>inflateInternal(inflater, R.layout.fragment_weather_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so the caller must add its root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentWeatherSettingsBinding>inflateInternal(inflater, R.layout.fragment_weather_settings, null, false, component);
  }

  @NonNull
  public static FragmentWeatherSettingsBinding bind(@NonNull View view) {
    // Delegates with the default component, for callers that do not have one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_weather_settings, because the base
    // bind picks the binding class by that layout id.
    return (FragmentWeatherSettingsBinding)bind(component, view, R.layout.fragment_weather_settings);
  }
}
