/*
 * Supplies a Set of TelxProcessor that MediaPlayerModule2.createTelxSessions builds from an
 * MParticleSessionTracker. The set type matches the sessions argument of TelxPluginProvider.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.telx.mparticle.MParticleSessionTracker;
import com.evtetec.telx.TelxProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Set;

public final class TelxListenerSetProvider implements Factory<Set<TelxProcessor>> {
  private final MediaPlayerModule2 module;

  private final Provider<MParticleSessionTracker> mparticleProvider;

  public TelxListenerSetProvider(MediaPlayerModule2 module, Provider<MParticleSessionTracker> mparticleProvider) {
    this.module = module;
    this.mparticleProvider = mparticleProvider;
  }

  public static TelxListenerSetProvider create(MediaPlayerModule2 module, Provider<MParticleSessionTracker> mparticleProvider) {
      return new TelxListenerSetProvider(module, mparticleProvider);
  }

  public static Set<TelxProcessor> proxyProvideTelxListeners(MediaPlayerModule2 instance, MParticleSessionTracker mparticle) {
    // Only the set reference is null-checked, and a null set throws a NullPointerException. Its
    // elements pass through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.createTelxSessions(mparticle));
  }

  @Override
  public Set<TelxProcessor> get() {
    // The module is asked for the set again at each call.
    return proxyProvideTelxListeners(module, mparticleProvider.get());
  }
}
