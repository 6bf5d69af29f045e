package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.activity.home.telemetry.TabTelemetryPayload;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an EventChainNode built by HomeTelemetryModule.createCourier from AppSubcomponent and
 * the tab telemetry view model.
 */
public final class CourierFactory implements Factory<EventChainNode> {
  private final HomeTelemetryModule module;

  private final Provider<AppSubcomponent> sessionProvider;

  /**
   * Same type TelemetryFactory supplies: TabTelemetryPayload.TelemetryViewModel.
   */
  private final Provider<TabTelemetryPayload.TelemetryViewModel> telemetryProvider;

  public CourierFactory(HomeTelemetryModule module,
      Provider<AppSubcomponent> sessionProvider,
      Provider<TabTelemetryPayload.TelemetryViewModel> telemetryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static CourierFactory create(HomeTelemetryModule module,
      Provider<AppSubcomponent> sessionProvider,
      Provider<TabTelemetryPayload.TelemetryViewModel> telemetryProvider) {
    return new CourierFactory(module, sessionProvider, telemetryProvider);
  }

  public static EventChainNode provideCourier(HomeTelemetryModule module, AppSubcomponent session, TabTelemetryPayload.TelemetryViewModel telemetry) {
    return Preconditions.checkNotNullFromProvides(module.createCourier(session, telemetry));
  }

  @Override
  public EventChainNode get() {
    // On each call the session is resolved before the telemetry view model.
    return provideCourier(module, sessionProvider.get(), telemetryProvider.get());
  }
}
