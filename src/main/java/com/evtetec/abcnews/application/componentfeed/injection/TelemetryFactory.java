/*
 * Supplies a GroupContext.GroupContextBuilder from TelemetryModule.provideAbcGroupContextBuilder,
 * a method with no arguments. It throws NullPointerException if that method returns null.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.ui.telemetry.GroupContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelemetryFactory implements Factory<GroupContext.GroupContextBuilder> {
  private final TelemetryModule module;

  public TelemetryFactory(TelemetryModule module) {
    this.module = module;
  }

  public static TelemetryFactory create(TelemetryModule module) {
    return new TelemetryFactory(module);
  }

  public static GroupContext.GroupContextBuilder provideTelemetry(TelemetryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbcGroupContextBuilder());
  }

  @Override
  public GroupContext.GroupContextBuilder get() {
    // No providers are involved; every get calls the module again and returns what it gives.
    return provideTelemetry(module);
  }
}
