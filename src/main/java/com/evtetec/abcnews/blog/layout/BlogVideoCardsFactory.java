/*
 * Supplies the VideoUriProvider that ArticleCardsFactory takes, built by the module's
 * createUriFactory from a StringHelper. get resolves the helper, and the static provideVideoCards
 * turns a null result into a NullPointerException.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogVideoCardsFactory implements Factory<VideoUriProvider> {
    private final VideoPlayerModule module;
    /**
     * Yields a StringHelper, the only input to the module call.
     */
    private final Provider<StringHelper> appWindow;

    public BlogVideoCardsFactory(VideoPlayerModule module, Provider<StringHelper> appWindow) {
        this.module = module;
        this.appWindow = appWindow;
    }

    public static BlogVideoCardsFactory create(VideoPlayerModule module, Provider<StringHelper> appWindow) {
        return new BlogVideoCardsFactory(module, appWindow);
    }

    public static VideoUriProvider provideVideoCards(VideoPlayerModule instance, StringHelper appWindow) {
        return Preconditions.checkNotNullFromProvides(instance.createUriFactory(appWindow));
    }

    @Override
    public VideoUriProvider get() {
        return provideVideoCards(module, appWindow.get());
    }
}
