package com.evtetec.abcnews.blog.layout;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ComponentCatalog.Builder. VideoPlayerModule.createComposeComponentBinder builds it
 * from a string helper, an action dispatcher and a video card renderer.
 */
public final class CardsConfigFactory implements Factory<ComponentCatalog.Builder> {
    private final VideoPlayerModule module;

    private final Provider<StringHelper> appProvider;

    private final Provider<CardActionDispatcher> composeProvider;

    /**
     * Which renderer binding this receives is decided by whoever calls create; this class only
     * forwards it.
     */
    private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> cardsProvider;

    public CardsConfigFactory(VideoPlayerModule module,
                              Provider<StringHelper> appProvider,
                              Provider<CardActionDispatcher> composeProvider,
                              Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> cardsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.composeProvider = composeProvider;
        this.cardsProvider = cardsProvider;
    }

    public static CardsConfigFactory create(VideoPlayerModule module,
                                            Provider<StringHelper> appProvider,
                                            Provider<CardActionDispatcher> composeProvider,
                                            Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> cardsProvider) {
        return new CardsConfigFactory(module, appProvider, composeProvider, cardsProvider);
    }

    /**
     * Each call to get() hands the module freshly resolved instances, so callers get a new builder
     * per call unless the module reuses one.
     */
    public static ComponentCatalog.Builder provideCardsConfig(VideoPlayerModule instance,
                                                              StringHelper app,
                                                              CardActionDispatcher compose,
                                                              CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> cards) {return Preconditions.checkNotNullFromProvides(instance.createComposeComponentBinder(app, compose, cards));
    }

    @Override
    public ComponentCatalog.Builder get() {
        return provideCardsConfig(module,
                appProvider.get(),
                composeProvider.get(),
                cardsProvider.get());
    }
}
