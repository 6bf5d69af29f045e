/*
 * Provides a SessionEventFilter from TelemetryModule.provideTelxSession, a module method with no
 * inputs, and refuses a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.session.SessionEventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxSessionFactory implements Factory<SessionEventFilter> {
  private final TelemetryModule module;

  public TelxSessionFactory(TelemetryModule module) {
    this.module = module;
  }

  public static TelxSessionFactory create(TelemetryModule module) {
    return new TelxSessionFactory(module);
  }

  public static SessionEventFilter proxyProvideTelxSession(TelemetryModule instance) {
    // Throws NullPointerException on null; no instance is kept, so each call reaches the module.
    return Preconditions.checkNotNullFromProvides(instance.provideTelxSession());
  }

  @Override
  public SessionEventFilter get() {
    return proxyProvideTelxSession(module);
  }
}
