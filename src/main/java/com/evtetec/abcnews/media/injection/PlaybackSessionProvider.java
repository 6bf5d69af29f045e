/*
 * Produces the SessionManager from MediaPlayerModule2.createPlaybackSessionManager. Its inputs are
 * the ServiceSubcomponent and three session sources: a ShieldPlaybackSession, an
 * ImaPlaybackSessionProvider and a PrePlayRepository. The ShieldPlaybackSession type is what
 * ShieldProvider returns, and ShieldProvider in turn takes the ShieldService from
 * ShieldServiceProvider. Each get() resolves all four inputs and calls the module once.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.media.playbacksession.ima.ImaPlaybackSessionProvider;
import com.evtetec.media.playbacksession.preplay.PrePlayRepository;
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackSessionProvider implements Factory<SessionManager> {
  private final MediaPlayerModule2 module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<ShieldPlaybackSession> shieldProvider;

  private final Provider<ImaPlaybackSessionProvider> imaProvider;

  /**
   * The field name speaks of a session factory, but its type is Provider<PrePlayRepository>; match
   * by type when rewiring.
   */
  private final Provider<PrePlayRepository> prePlayPlaybackSessionFactoryProvider;

  public PlaybackSessionProvider(MediaPlayerModule2 module, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ShieldPlaybackSession> shieldProvider, Provider<ImaPlaybackSessionProvider> imaProvider, Provider<PrePlayRepository> prePlayPlaybackSessionFactoryProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.shieldProvider = shieldProvider;
    this.imaProvider = imaProvider;
    this.prePlayPlaybackSessionFactoryProvider = prePlayPlaybackSessionFactoryProvider;
  }

  public static PlaybackSessionProvider create(MediaPlayerModule2 module, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ShieldPlaybackSession> shieldProvider, Provider<ImaPlaybackSessionProvider> imaProvider, Provider<PrePlayRepository> prePlayPlaybackSessionFactoryProvider) {
      return new PlaybackSessionProvider(module, serviceSubcomponentProvider, shieldProvider, imaProvider, prePlayPlaybackSessionFactoryProvider);
  }

  public static SessionManager proxyProvidePlaybackSession(MediaPlayerModule2 instance, ServiceSubcomponent serviceSubcomponent, ShieldPlaybackSession shield, ImaPlaybackSessionProvider ima, PrePlayRepository prePlayPlaybackSessionFactory) {
    // The argument order is subcomponent, shield, ima, pre-play, following the module method. A
    // null manager raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPlaybackSessionManager(serviceSubcomponent, shield, ima, prePlayPlaybackSessionFactory));
  }

  @Override
  public SessionManager get() {
    // The four get() calls run left to right before the module is invoked, so a failure in any of
    // them stops construction.
    return proxyProvidePlaybackSession(module, serviceSubcomponentProvider.get(), shieldProvider.get(), imaProvider.get(), prePlayPlaybackSessionFactoryProvider.get());
  }
}
