package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a video card renderer. VideoPlayerModule.selectVideoPlayerBinding chooses between two
 * candidate renderers of the same type, with the ServiceSubcomponent passed to that choice.
 */
public final class CardsListFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
    private final VideoPlayerModule module;

    private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> firstCardsProvider;

    private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> secondCardsProvider;

    private final Provider<ServiceSubcomponent> injectionProvider;

    public CardsListFactory(VideoPlayerModule module,
                            Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> firstCardsProvider,
                            Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> secondCardsProvider,
                            Provider<ServiceSubcomponent> injectionProvider) {
        this.module = module;
        this.firstCardsProvider = firstCardsProvider;
        this.secondCardsProvider = secondCardsProvider;
        this.injectionProvider = injectionProvider;
    }

    public static CardsListFactory create(VideoPlayerModule module,
                                          Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> firstCardsProvider,
                                          Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> secondCardsProvider,
                                          Provider<ServiceSubcomponent> injectionProvider) {
        return new CardsListFactory(module, firstCardsProvider, secondCardsProvider, injectionProvider);
    }

    /**
     * first and second share one type, so the compiler cannot catch them being swapped. Their
     * positions must stay matched to what selectVideoPlayerBinding expects.
     */
    public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideCardsList(
            VideoPlayerModule instance,
            CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> first,
            CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> second,
            ServiceSubcomponent injection) {
        return Preconditions.checkNotNullFromProvides(instance.selectVideoPlayerBinding(first, second, injection));
    }

    /**
     * Both candidate providers are resolved before the module chooses, so each call also resolves
     * the renderer that is not picked.
     */
    @Override
    public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
        return provideCardsList(module,
                firstCardsProvider.get(),
                secondCardsProvider.get(),
                injectionProvider.get());
    }
}
