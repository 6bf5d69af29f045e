/*
 * Creates an EventChainNode from an AppSubcomponent and the tab TelemetryViewModel via
 * HomeTelemetryModule.createCourier. The TelemetryViewModel is the type TelemetryFactory yields,
 * and the node made here has the type CourierDecoratorFactory takes as input. These three
 * factories over the same module can therefore form a chain.
 */
package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.activity.home.telemetry.TabTelemetryPayload;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode> {
  private final HomeTelemetryModule module;

  /**
   * Named for telemetry but typed AppSubcomponent; that type is what createCourier receives as its
   * first argument.
   */
  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<TabTelemetryPayload.TelemetryViewModel> telemetryProvider;

  public CourierFactory(HomeTelemetryModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<TabTelemetryPayload.TelemetryViewModel> telemetryProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static CourierFactory create(HomeTelemetryModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<TabTelemetryPayload.TelemetryViewModel> telemetryProvider) {
    return new CourierFactory(module, telemetrySubcomponentProvider, telemetryProvider);
  }

  public static EventChainNode provideCourier(HomeTelemetryModule module, AppSubcomponent telemetrySubcomponent, TabTelemetryPayload.TelemetryViewModel telemetry) {
    return Preconditions.checkNotNullFromProvides(module.createCourier(telemetrySubcomponent, telemetry));
  }

  @Override
  public EventChainNode get() {
    // Java evaluates arguments left to right, so on every call the subcomponent is obtained before
    // the telemetry model.
    return provideCourier(module, telemetrySubcomponentProvider.get(), telemetryProvider.get());
  }
}
