/*
 * Supplies a VideoUriProvider that ArticleVideoCardFactory.createUriFactory makes from a
 * StringHelper. The StringHelper is held as a Provider and resolved in get().
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCardProvider implements Factory<VideoUriProvider> {
    private final Provider<StringHelper> stringHelperProvider;
    private final ArticleVideoCardFactory module;

    public VideoCardProvider(ArticleVideoCardFactory module, Provider<StringHelper> stringHelperProvider) {
        this.module = module;
        this.stringHelperProvider = stringHelperProvider;
    }

    public static VideoCardProvider create(ArticleVideoCardFactory module, Provider<StringHelper> stringHelperProvider) {
        return new VideoCardProvider(module, stringHelperProvider);
    }

    /**
     * Callers holding a StringHelper can call this directly. A null VideoUriProvider from the
     * module throws NullPointerException.
     */
    public static VideoUriProvider provideVideoCard(ArticleVideoCardFactory module, StringHelper stringHelper) {
        return Preconditions.checkNotNullFromProvides(module.createUriFactory(stringHelper));
    }

    /**
     * Resolves the StringHelper on every call and goes through the module again.
     */
    @Override // javax.inject.Provider
    public VideoUriProvider get() {
        return provideVideoCard(this.module, this.stringHelperProvider.get());
    }
}
