/*
 * Supplies the PlayerViewModelProvider by passing the compose player's PlayerDependencies and a
 * PlayerComponent.Builder to the module's createPlayerViewModelFactory. The dependencies are the
 * type ArticleComposePlayerFactory builds, and the result is the first input of
 * ArticleCardsFactory, so this binding links the two. get resolves both providers, and the static
 * provideMediaUi rejects a null result.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.media.composeplayer.injection.PlayerComponent;
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogMediaUiFactory implements Factory<PlayerViewModelProvider> {
    private final VideoPlayerModule module;
    private final Provider<PlayerDependencies> composePlayer;
    /**
     * Yields a PlayerComponent.Builder. A new request is made on each get, and whether that
     * returns a new builder depends on its binding.
     */
    private final Provider<PlayerComponent.Builder> composePlayerMedia;

    public BlogMediaUiFactory(VideoPlayerModule module, Provider<PlayerDependencies> composePlayer, Provider<PlayerComponent.Builder> composePlayerMedia) {
        this.module = module;
        this.composePlayer = composePlayer;
        this.composePlayerMedia = composePlayerMedia;
    }

    public static BlogMediaUiFactory create(VideoPlayerModule module, Provider<PlayerDependencies> composePlayer, Provider<PlayerComponent.Builder> composePlayerMedia) {
        return new BlogMediaUiFactory(module, composePlayer, composePlayerMedia);
    }

    public static PlayerViewModelProvider provideMediaUi(VideoPlayerModule instance, PlayerDependencies composePlayer, PlayerComponent.Builder composePlayerMedia) {
        return Preconditions.checkNotNullFromProvides(instance.createPlayerViewModelFactory(composePlayer, composePlayerMedia));
    }

    /**
     * Resolves composePlayer before composePlayerMedia, then calls the module.
     */
    @Override
    public PlayerViewModelProvider get() {
        return provideMediaUi(module, composePlayer.get(), composePlayerMedia.get());
    }
}
