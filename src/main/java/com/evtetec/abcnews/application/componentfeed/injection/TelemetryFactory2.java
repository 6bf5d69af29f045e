package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.ui.telemetry.GroupContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GroupContextBuilder that CourierFactory consumes. The module is called on every
 * get(), and nothing here keeps the builder.
 */
public final class TelemetryFactory2 implements Factory<GroupContext.GroupContextBuilder> {
  private final TelemetryCourierModule module;

  public TelemetryFactory2(TelemetryCourierModule module) {
    this.module = module;
  }

  @Override
  public GroupContext.GroupContextBuilder get() {
    return provideTelemetry(module);
  }

  public static TelemetryFactory2 create(TelemetryCourierModule module) {
    return new TelemetryFactory2(module);
  }

  public static GroupContext.GroupContextBuilder provideTelemetry(TelemetryCourierModule module) {
    return Preconditions.checkNotNullFromProvides(module.createAbcGroupContextBuilder());
  }
}
