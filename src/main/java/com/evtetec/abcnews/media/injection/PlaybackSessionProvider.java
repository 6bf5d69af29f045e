package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.media.playbacksession.ima.ImaPlaybackSessionProvider;
import com.evtetec.media.playbacksession.preplay.PrePlayRepository;
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the SessionManager built by MediaPlayerModule2 from four dependencies. It holds no
 * cached instance, so each get() goes through the module again.
 */
public final class PlaybackSessionProvider implements Factory<SessionManager> {
  private final MediaPlayerModule2 module;

  private final Provider<ServiceSubcomponent> appProvider;

  private final Provider<ShieldPlaybackSession> shieldProvider;

  private final Provider<ImaPlaybackSessionProvider> imaProvider;

  private final Provider<PrePlayRepository> preplayProvider;

  public PlaybackSessionProvider(MediaPlayerModule2 module, Provider<ServiceSubcomponent> appProvider, Provider<ShieldPlaybackSession> shieldProvider, Provider<ImaPlaybackSessionProvider> imaProvider, Provider<PrePlayRepository> preplayProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.shieldProvider = shieldProvider;
    this.imaProvider = imaProvider;
    this.preplayProvider = preplayProvider;
  }

  public static PlaybackSessionProvider create(MediaPlayerModule2 module, Provider<ServiceSubcomponent> appProvider, Provider<ShieldPlaybackSession> shieldProvider, Provider<ImaPlaybackSessionProvider> imaProvider, Provider<PrePlayRepository> preplayProvider) {
      return new PlaybackSessionProvider(module, appProvider, shieldProvider, imaProvider, preplayProvider);
  }

  /**
   * Static form for calling the module method with arguments already resolved, without
   * constructing this factory.
   */
  public static SessionManager proxyProvidePlaybackSession(MediaPlayerModule2 instance, ServiceSubcomponent app, ShieldPlaybackSession shield, ImaPlaybackSessionProvider ima, PrePlayRepository preplay) {
    return Preconditions.checkNotNullFromProvides(instance.createPlaybackSessionManager(app, shield, ima, preplay));
  }

  @Override
  public SessionManager get() {
    // Providers are resolved left to right, app first and preplay last, before the module is
    // called.
    return proxyProvidePlaybackSession(module, appProvider.get(), shieldProvider.get(), imaProvider.get(), preplayProvider.get());
  }
}
