/*
 * Produces an EventChainNode by passing an upstream node and the Android Application, fetched from
 * providers in that order, to TelemetryModule.provideApplicationCourier. The static
 * provideCourierHandlerWithApp runs the same module call for callers holding resolved values, and
 * both paths raise NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.courier.EventChainNode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the factory that creates instances of {@link EventChainNode}
 * based on information provided by the {@link TelemetryModule} module.
 */
public final class CourierHandlerWithAppFactory implements Factory<EventChainNode> {
  private final TelemetryModule module;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Application supplied to the module alongside the upstream node.
   */
  private final Provider<Application> applicationProvider;

  public CourierHandlerWithAppFactory(TelemetryModule module, Provider<EventChainNode> courierProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CourierHandlerWithAppFactory create(TelemetryModule module,
      Provider<EventChainNode> courierProvider,
      Provider<Application> applicationProvider) {
    return new CourierHandlerWithAppFactory(module, courierProvider, applicationProvider);
  }

  public static EventChainNode provideCourierHandlerWithApp(TelemetryModule instance,
          EventChainNode courier, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCourier(courier, application));
  }

  @Override
  public EventChainNode get() {
    // Both providers are asked again on every call; nothing is cached.
    return provideCourierHandlerWithApp(module, courierProvider.get(), applicationProvider.get());
  }
}
