/*
 * Builds a ComponentFeedEventSource by handing a WeatherSubcomponent to
 * HomeStateModule.createStateSupplier. The instance keeps the module and a Provider of the
 * subcomponent. Each get() pulls a value from that Provider before calling the module, so nothing
 * is cached here.
 */
package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.componentfeed.view.ComponentFeedEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentFeedViewFactory implements Factory<ComponentFeedEventSource> {
  private final HomeStateModule module;

  /**
   * Named after the module's serviceSubcomponent parameter, but it yields WeatherSubcomponent.
   */
  private final Provider<WeatherSubcomponent> serviceSubcomponentProvider;

  public ComponentFeedViewFactory(HomeStateModule module,
      Provider<WeatherSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static ComponentFeedViewFactory create(HomeStateModule module,
      Provider<WeatherSubcomponent> serviceSubcomponentProvider) {
    return new ComponentFeedViewFactory(module, serviceSubcomponentProvider);
  }

  public static ComponentFeedEventSource provideComponentFeedView(HomeStateModule module,
      WeatherSubcomponent serviceSubcomponent) {
    // checkNotNullFromProvides throws NullPointerException when createStateSupplier returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.createStateSupplier(serviceSubcomponent));
  }

  @Override
  public ComponentFeedEventSource get() {
    // The Provider is read only at get() time, not at construction, so the subcomponent may be
    // built after this factory.
    return provideComponentFeedView(module, serviceSubcomponentProvider.get());
  }
}
