/*
 * Builds a CourierRepository, the type that PlayerManagerProvider and PlayerProvider take as
 * input, from a set of TelxProcessor and a MediaPlayerManager through
 * MediaPlayerModule2.createTelxAnalytics. Both providers are resolved on every get(), processors
 * first. The static provideTelxAnalytics accepts ready values, and a null from the module throws a
 * NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.telx.TelxProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class TelxAnalyticsProvider implements Factory<CourierRepository> {
  private final MediaPlayerModule2 module;

  /**
   * The processors arrive as a Set, so equal entries appear only once, and the type itself implies
   * no order among them.
   */
  private final Provider<Set<TelxProcessor>> telxProcessors;

  private final Provider<MediaPlayerManager> mediaPlayerManager;

  public TelxAnalyticsProvider(MediaPlayerModule2 module,
      Provider<Set<TelxProcessor>> telxProcessors, Provider<MediaPlayerManager> mediaPlayerManager) {
    this.module = module;
    this.telxProcessors = telxProcessors;
    this.mediaPlayerManager = mediaPlayerManager;
  }

  public static TelxAnalyticsProvider create(MediaPlayerModule2 module,
      Provider<Set<TelxProcessor>> telxProcessors, Provider<MediaPlayerManager> mediaPlayerManager) {
    return new TelxAnalyticsProvider(module, telxProcessors, mediaPlayerManager);
  }

  public static CourierRepository provideTelxAnalytics(MediaPlayerModule2 module,
      Set<TelxProcessor> telxProcessors, MediaPlayerManager mediaPlayerManager) {
    return Preconditions.checkNotNullFromProvides(module.createTelxAnalytics(telxProcessors, mediaPlayerManager));
  }

  @Override
  public CourierRepository get() {
    return provideTelxAnalytics(module, telxProcessors.get(), mediaPlayerManager.get());
  }
}
