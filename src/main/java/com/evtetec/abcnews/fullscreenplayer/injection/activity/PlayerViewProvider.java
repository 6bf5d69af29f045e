/*
 * Builds the FullscreenPlayerView by passing four inputs to
 * FullscreenViewModule.createFullscreenPlayerView: the media component, the custom theme, the
 * service subcomponent and an exception callback. All four are held as providers and are resolved
 * only when get() runs, in parameter order. Creating this factory therefore does not require the
 * media component or the services to exist yet.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.fullscreenplayer.injection.media.MediaComponent;
import com.evtetec.abcnews.fullscreenplayer.view.FullscreenPlayerView;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerViewProvider implements Factory<FullscreenPlayerView> {
  private final FullscreenViewModule module;

  /**
   * Supplies the MediaComponent that is handed to the view builder as its player.
   */
  private final Provider<MediaComponent> playerProvider;

  private final Provider<CustomThemeConfiguration> themeProvider;

  /**
   * Supplies the ServiceSubcomponent that createFullscreenPlayerView receives as its third
   * argument.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Supplies the callback taking a String and a Throwable, which the view builder receives as its
   * exception handler.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  public PlayerViewProvider(FullscreenViewModule module,
      Provider<MediaComponent> playerProvider, Provider<CustomThemeConfiguration> themeProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.themeProvider = themeProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  public static PlayerViewProvider create(
      FullscreenViewModule module, Provider<MediaComponent> playerProvider,
      Provider<CustomThemeConfiguration> themeProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new PlayerViewProvider(module, playerProvider, themeProvider, serviceSubcomponentProvider, exceptionHandlerProvider);
  }

  public static FullscreenPlayerView provideView(FullscreenViewModule instance,
      MediaComponent player, CustomThemeConfiguration theme, ServiceSubcomponent serviceSubcomponent,
      Function2<String, Throwable, Unit> exceptionHandler) {
    // If the view builder returns null, the call throws NullPointerException and nothing is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.createFullscreenPlayerView(player, theme, serviceSubcomponent, exceptionHandler));
  }

  @Override
  public FullscreenPlayerView get() {
    // Resolves the media component, then the theme, then the services, then the handler, from left
    // to right.
    return provideView(module, playerProvider.get(), themeProvider.get(), serviceSubcomponentProvider.get(), exceptionHandlerProvider.get());
  }
}
