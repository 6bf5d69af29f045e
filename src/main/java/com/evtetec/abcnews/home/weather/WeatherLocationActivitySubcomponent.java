/*
 * Declares the per-activity subcomponent that injects WeatherLocationNativeActivity. Its factory
 * receives the activity instance, and ActivityModule exposes that instance under five framework
 * types. The other modules, among them WeatherLocationModule, can then ask for any of those types.
 * PerActivity scoping keeps scoped bindings for the life of one subcomponent instance.
 */
package com.evtetec.abcnews.home.weather;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.weather.location.WeatherLocationNativeActivity;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.CompositeHelperModule;
import com.evtetec.weather.location.injection.PerActivity;
import com.evtetec.weather.location.injection.WeatherLocationComponentFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WeatherLocationNativeActivity; its builder is created from that activity instance.
 * The location dependencies (WeatherLocationModule) build the screen's WeatherLocationComponent
 * (WeatherLocationComponentFactory), one per activity (PerActivity).
 */
@PerActivity
@Subcomponent(modules = {
    WeatherLocationActivitySubcomponent.ActivityModule.class,
    WeatherLocationModule.class,
    WeatherLocationComponentFactory.class,
    ActivityHelperModule.class,
    CompositeHelperModule.class
})
public interface WeatherLocationActivitySubcomponent extends AndroidInjector<WeatherLocationNativeActivity> {
  // The factory's create binds the WeatherLocationNativeActivity as an instance, and every @Binds
  // in ActivityModule starts from that instance.
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WeatherLocationNativeActivity> {}

  /**
   * The activity under the types the location screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(WeatherLocationNativeActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(WeatherLocationNativeActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(WeatherLocationNativeActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(WeatherLocationNativeActivity activity);

    @Binds
    abstract ViewModelStoreOwner bindViewModelStoreOwner(WeatherLocationNativeActivity activity);
  }
}
