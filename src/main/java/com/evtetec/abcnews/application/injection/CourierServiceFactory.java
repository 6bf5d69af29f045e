/*
 * Turns an EventBus from its provider into a TelxChainNode through TelxModule.provideTelxCourier.
 * get() resolves the EventBus on each call and passes it to the static provideCourierService.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.TelxChainNode;
import com.evtetec.telx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierServiceFactory implements Factory<TelxChainNode> {
    private final TelxModule module;
    /**
     * Read only in get(), never at construction.
     */
    private final javax.inject.Provider<EventBus> provider;

    public CourierServiceFactory(TelxModule module, javax.inject.Provider<EventBus> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CourierServiceFactory create(TelxModule module, javax.inject.Provider<EventBus> provider) {
        return new CourierServiceFactory(module, provider);
    }

    public static TelxChainNode provideCourierService(TelxModule module, EventBus telx) {
        // A null TelxChainNode from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideTelxCourier(telx));
    }

    @Override
    public TelxChainNode get() {
        return provideCourierService(module, provider.get());
    }
}
