/*
 * Supplies the ComponentCatalog for entity selection by handing an ImageProvider, a CardsComponent
 * and a StringHelper to the module's createCardCatalog$news. Like the other factories beside it,
 * it calls the module again on each get() and keeps nothing between calls.
 */
package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.abcnews.application.injection.CardsComponent;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.prism.card.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardFactory implements Factory<ComponentCatalog> {
    private final EntitySelectionModule module;
    /**
     * providerProvider yields the ImageProvider, helperProvider the CardsComponent and appProvider
     * the StringHelper; get() reads them in that order.
     */
    private final Provider<ImageProvider> providerProvider;
    private final Provider<CardsComponent> helperProvider;
    private final Provider<StringHelper> appProvider;

    /**
     * Only stores the four arguments; no provider is queried until get().
     */
    public CardFactory(EntitySelectionModule module,
                       Provider<ImageProvider> providerProvider,
                       Provider<CardsComponent> helperProvider,
                       Provider<StringHelper> appProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
        this.helperProvider = helperProvider;
        this.appProvider = appProvider;
    }

    public static CardFactory create(EntitySelectionModule module,
                                     Provider<ImageProvider> providerProvider,
                                     Provider<CardsComponent> helperProvider,
                                     Provider<StringHelper> appProvider) {
        return new CardFactory(module, providerProvider, helperProvider, appProvider);
    }

    /**
     * Calls createCardCatalog (internal in Kotlin, so its JVM name carries the module name); the
     * ComponentCatalog it returns is the type EntitySelectionComponentFactory takes.
     */
    public static ComponentCatalog proxyProvideCard(EntitySelectionModule module,
                                                    ImageProvider provider,
                                                    CardsComponent helper,
                                                    StringHelper app) {
        // A null catalog throws a NullPointerException here, before any consumer could receive it.
        return Preconditions.checkNotNullFromProvides(module.createCardCatalog$news(provider, helper, app));
    }

    @Override
    public ComponentCatalog get() {
        // Three provider reads, then one module call, on every request.
        return proxyProvideCard(module, providerProvider.get(), helperProvider.get(), appProvider.get());
    }
}
