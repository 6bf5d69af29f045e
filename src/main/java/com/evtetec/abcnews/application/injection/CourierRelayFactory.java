/*
 * Builds an EventChainNode from TelemetryModule.provideRootCourier, passing it an EventChainNode
 * and an Observable of ApplicationTelxContext taken from two providers. The static
 * provideCourierRelay does the work, and get() only resolves the providers and forwards them, so
 * each request makes a new module call.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.telx.context.ApplicationTelxContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierRelayFactory implements Factory<EventChainNode> {
    private final TelemetryModule module;
    /**
     * Supplies the EventChainNode given to provideRootCourier as its first argument.
     */
    private final javax.inject.Provider<EventChainNode> rootCourierProvider;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> applicationTelxContextProvider;

    public CourierRelayFactory(TelemetryModule module, javax.inject.Provider<EventChainNode> rootCourierProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> applicationTelxContextProvider) {
        this.module = module;
        this.rootCourierProvider = rootCourierProvider;
        this.applicationTelxContextProvider = applicationTelxContextProvider;
    }

    public static CourierRelayFactory create(TelemetryModule module, javax.inject.Provider<EventChainNode> rootCourierProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> applicationTelxContextProvider) {
        return new CourierRelayFactory(module, rootCourierProvider, applicationTelxContextProvider);
    }

    public static EventChainNode provideCourierRelay(TelemetryModule module, EventChainNode rootCourier, io.reactivex.Observable<ApplicationTelxContext> applicationTelxContext) {
        // A null node from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRootCourier(rootCourier, applicationTelxContext));
    }

    @Override
    public EventChainNode get() {
        // The node provider is resolved before the context provider, following argument order.
        return provideCourierRelay(module, rootCourierProvider.get(), applicationTelxContextProvider.get());
    }
}
