package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;
import com.evtetec.weather.WeatherEntity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector whose builder is created from the WeatherEntity it injects.
 */
@MviScope
@Subcomponent(modules = {
    WeatherFeedLayoutFragmentDependenciesModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherEntity> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<WeatherEntity> {}
}
