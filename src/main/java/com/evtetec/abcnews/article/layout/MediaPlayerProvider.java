/*
 * Supplies a PlayerViewModelProvider made by ArticleVideoCardFactory.createPlayerViewModelFactory
 * from PlayerDependencies and a PlayerComponent.Builder. get() resolves both Providers and
 * forwards them through the static provideMediaPlayer, which null-checks the result.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.media.composeplayer.injection.PlayerComponent;
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerProvider implements Factory<PlayerViewModelProvider> {
    /**
     * The player component builder is resolved on each get() and handed over still as a builder,
     * so the module, not this factory, decides when to build the player component.
     */
    private final Provider<PlayerComponent.Builder> playerComponentBuilderProvider;
    private final Provider<PlayerDependencies> playerDependenciesProvider;
    private final ArticleVideoCardFactory module;

    public MediaPlayerProvider(ArticleVideoCardFactory module, Provider<PlayerDependencies> playerDependenciesProvider, Provider<PlayerComponent.Builder> playerComponentBuilderProvider) {
        this.module = module;
        this.playerDependenciesProvider = playerDependenciesProvider;
        this.playerComponentBuilderProvider = playerComponentBuilderProvider;
    }

    public static MediaPlayerProvider create(ArticleVideoCardFactory module, Provider<PlayerDependencies> playerDependenciesProvider, Provider<PlayerComponent.Builder> playerComponentBuilderProvider) {
        return new MediaPlayerProvider(module, playerDependenciesProvider, playerComponentBuilderProvider);
    }

    /**
     * The dependencies are resolved before the builder, matching the parameter order. A null
     * PlayerViewModelProvider from the module throws NullPointerException.
     */
    public static PlayerViewModelProvider provideMediaPlayer(ArticleVideoCardFactory module, PlayerDependencies playerDependencies, PlayerComponent.Builder playerBuilder) {
        return Preconditions.checkNotNullFromProvides(module.createPlayerViewModelFactory(playerDependencies, playerBuilder));
    }

    /**
     * Nothing is stored between calls, so each get() asks the module for a new view model
     * provider.
     */
    @Override // javax.inject.Provider
    public PlayerViewModelProvider get() {
        return provideMediaPlayer(this.module, this.playerDependenciesProvider.get(), this.playerComponentBuilderProvider.get());
    }
}
