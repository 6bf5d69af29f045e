/*
 * Turns an EventBus from the provider into a ReceiverRegistry through
 * TelxModule.provideTelxEventSource. get() resolves the EventBus each time and forwards it to
 * provideTelxPublisher.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.EventBus;
import com.evtetec.telx.ReceiverRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxPublisherFactory implements Factory<ReceiverRegistry> {
    private final TelxModule module;
    /**
     * Read only in get(), never at construction.
     */
    private final javax.inject.Provider<EventBus> provider;

    public TelxPublisherFactory(TelxModule module, javax.inject.Provider<EventBus> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TelxPublisherFactory create(TelxModule module, javax.inject.Provider<EventBus> provider) {
        return new TelxPublisherFactory(module, provider);
    }

    public static ReceiverRegistry provideTelxPublisher(TelxModule module, EventBus telx) {
        // A null registry from the module throws a NullPointerException rather than being
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideTelxEventSource(telx));
    }

    @Override
    public ReceiverRegistry get() {
        return provideTelxPublisher(module, provider.get());
    }
}
