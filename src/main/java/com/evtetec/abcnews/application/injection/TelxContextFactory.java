/*
 * Creates an EventBus through TelxModule.provideTelx from a Single of Boolean. EventBus is the
 * input type taken by CourierServiceFactory, TelxBridgeFactory and TelxPublisherFactory.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxContextFactory implements Factory<EventBus> {
    private final TelxModule module;
    /**
     * Supplies a Single rather than a resolved Boolean, so the source is handed to the module
     * without being subscribed here.
     */
    private final javax.inject.Provider<io.reactivex.Single<Boolean>> provider;

    public TelxContextFactory(TelxModule module, javax.inject.Provider<io.reactivex.Single<Boolean>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TelxContextFactory create(TelxModule module, javax.inject.Provider<io.reactivex.Single<Boolean>> provider) {
        return new TelxContextFactory(module, provider);
    }

    public static EventBus provideTelxContext(TelxModule module, io.reactivex.Single<Boolean> isActiveSource) {
        // A null EventBus from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTelx(isActiveSource));
    }

    @Override
    public EventBus get() {
        return provideTelxContext(module, provider.get());
    }
}
