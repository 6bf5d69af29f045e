/*
 * Provides a CardsComponent by passing a CardsComponent.Builder from subcomponentBuilderProvider
 * to AppModule.provideCardsComponent. get() fetches a builder and calls the static proxyProvide,
 * which rejects a null component.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<CardsComponent> {
    private final AppModule sessionModule;
    private final Provider<CardsComponent.Builder> subcomponentBuilderProvider;

    public SessionFactory(AppModule appModule, Provider<CardsComponent.Builder> builderProvider) {
        this.sessionModule = appModule;
        this.subcomponentBuilderProvider = builderProvider;
    }

    public static SessionFactory create(AppModule appModule, Provider<CardsComponent.Builder> builderProvider) {
        return new SessionFactory(appModule, builderProvider);
    }

    public static CardsComponent proxyProvide(AppModule appModule, CardsComponent.Builder builder) {
        return Preconditions.checkNotNullFromProvides(appModule.provideCardsComponent(builder));
    }

    @Override
    public CardsComponent get() {
        // A builder is requested again on each get(), and nothing here caches the resulting
        // component.
        return proxyProvide(this.sessionModule, this.subcomponentBuilderProvider.get());
    }
}
