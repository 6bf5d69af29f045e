/*
 * Produces the PlayerViewModelProvider by combining PlayerDependencies with
 * PlayerConfig.PlayerOptions through PlayerViewModelModule.createPlayerViewModelFactory. Both
 * inputs are resolved on each get(). Its output is the PlayerViewModelProvider type that both card
 * binder factories take as composePlayer.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.componentfeed.injection.player.PlayerConfig.PlayerOptions;
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaUiInjectionFactory implements Factory<PlayerViewModelProvider> {
  private final PlayerViewModelModule module;

  private final Provider<PlayerDependencies> composePlayerInjection;

  /**
   * The options type is the nested PlayerConfig.PlayerOptions, imported directly so the signatures
   * can name it unqualified.
   */
  private final Provider<PlayerOptions> playerOptions;

  public MediaUiInjectionFactory(PlayerViewModelModule module,
      Provider<PlayerDependencies> composePlayerInjection, Provider<PlayerOptions> playerOptions) {
    this.module = module;
    this.composePlayerInjection = composePlayerInjection;
    this.playerOptions = playerOptions;
  }

  public static MediaUiInjectionFactory create(PlayerViewModelModule module,
      Provider<PlayerDependencies> composePlayerInjection, Provider<PlayerOptions> playerOptions) {
    return new MediaUiInjectionFactory(module, composePlayerInjection, playerOptions);
  }

  public static PlayerViewModelProvider provideUiInjection(PlayerViewModelModule module,
      PlayerDependencies composePlayerInjection, PlayerOptions playerOptions) {
    // A null factory from the module throws NullPointerException here instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(
        module.createPlayerViewModelFactory(composePlayerInjection, playerOptions)
    );
  }

  @Override
  public PlayerViewModelProvider get() {
    return provideUiInjection(module, composePlayerInjection.get(), playerOptions.get());
  }
}
