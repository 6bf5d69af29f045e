/*
 * Creates the tab TelemetryViewModel from an AppCompatActivity via
 * HomeTelemetryModule.createTelemetryBuilder; the result is the telemetry input that
 * CourierFactory takes.
 */
package com.evtetec.abcnews.home;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.activity.home.telemetry.TabTelemetryPayload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryFactory implements Factory<TabTelemetryPayload.TelemetryViewModel> {
  private final HomeTelemetryModule module;

  /**
   * Under HomeActivitySubcomponent this type is bound to the HomeActivity instance, so the
   * activity must exist before get() is called; a null result from the module throws
   * NullPointerException.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public TelemetryFactory(HomeTelemetryModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static TelemetryFactory create(HomeTelemetryModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new TelemetryFactory(module, activityProvider);
  }

  public static TabTelemetryPayload.TelemetryViewModel provideTelemetry(HomeTelemetryModule module, AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.createTelemetryBuilder(activity));
  }

  @Override
  public TabTelemetryPayload.TelemetryViewModel get() {
    return provideTelemetry(module, activityProvider.get());
  }
}
