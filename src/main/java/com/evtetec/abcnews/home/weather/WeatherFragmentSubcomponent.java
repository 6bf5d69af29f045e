/*
 * Declares the subcomponent that injects a WeatherEntity, built from the weather feed layout
 * module, the DefaultLayoutThemeFactory and LayoutComponentProvider modules, and FragmentModule.
 * FragmentModule registers the ComponentFeedSubcomponent2 builder under ComponentFeedFragment.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedSubcomponent2;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;
import com.evtetec.weather.WeatherEntity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@MviScope
@Subcomponent(modules = {
    WeatherFeedLayoutFragmentDependenciesModule.class,
    WeatherFragmentSubcomponent.FragmentModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherEntity> {
  // The factory's create takes the WeatherEntity and binds it as an instance inside the
  // subcomponent.
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WeatherEntity> {}

  /**
   * The injector of the section feeds the page hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = ComponentFeedSubcomponent2.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedSubcomponent2.Builder factory);
  }
}
