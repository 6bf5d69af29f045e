/*
 * Produces a ComponentCatalog.Builder by handing a StringHelper, a CardActionDispatcher and an
 * AbcVideoComponentDetail renderer to createComposeComponentBinder on the stored
 * VideoPlayerModule. It consumes the renderer type that the Cards factories in this package
 * produce. Building the catalog builder therefore first builds a renderer through whichever
 * binding the component supplies for that type.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsConfigFactory implements Factory<ComponentCatalog.Builder> {
    private final VideoPlayerModule module;

    private final Provider<StringHelper> stringHelperProvider;

    private final Provider<CardActionDispatcher> componentActionHandlerProvider;

    /**
     * This is Dagger's Provider of the video card renderer, and get resolves it on every call.
     * Each catalog builder may therefore receive a different renderer instance unless the binding
     * behind the provider is scoped.
     */
    private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> abcVideoComposeComponentBinderProvider;

    public CardsConfigFactory(VideoPlayerModule module,
                              Provider<StringHelper> stringHelperProvider,
                              Provider<CardActionDispatcher> componentActionHandlerProvider,
                              Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> abcVideoComposeComponentBinderProvider) {
        this.module = module;
        this.stringHelperProvider = stringHelperProvider;
        this.componentActionHandlerProvider = componentActionHandlerProvider;
        this.abcVideoComposeComponentBinderProvider = abcVideoComposeComponentBinderProvider;
    }

    public static CardsConfigFactory create(VideoPlayerModule module,
                                            Provider<StringHelper> stringHelperProvider,
                                            Provider<CardActionDispatcher> componentActionHandlerProvider,
                                            Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> abcVideoComposeComponentBinderProvider) {
        return new CardsConfigFactory(module, stringHelperProvider, componentActionHandlerProvider, abcVideoComposeComponentBinderProvider);
    }

    /**
     * The body sits on the signature's last line. It forwards the three values in parameter order
     * to createComposeComponentBinder. If the module returns null, checkNotNullFromProvides throws
     * NullPointerException.
     */
    public static ComponentCatalog.Builder provideCardsConfig(VideoPlayerModule instance,
                                                              StringHelper stringHelper,
                                                              CardActionDispatcher componentActionHandler,
                                                              CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> abcVideoComposeComponentBinder) {return Preconditions.checkNotNullFromProvides(instance.createComposeComponentBinder(stringHelper, componentActionHandler, abcVideoComposeComponentBinder));
    }

    @Override
    public ComponentCatalog.Builder get() {
        // Resolves the three providers left to right and returns a builder from a new module call
        // each time.
        return provideCardsConfig(module,
                stringHelperProvider.get(),
                componentActionHandlerProvider.get(),
                abcVideoComposeComponentBinderProvider.get());
    }
}
