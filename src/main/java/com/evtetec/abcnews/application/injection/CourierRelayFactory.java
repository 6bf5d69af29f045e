package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.telx.context.ApplicationTelxContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the root EventChainNode by combining an upstream node with the ApplicationTelxContext
 * stream.
 */
public final class CourierRelayFactory implements Factory<EventChainNode> {
    private final TelemetryModule module;
    private final javax.inject.Provider<EventChainNode> eventRelayProvider;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> telemetryContextProvider;

    public CourierRelayFactory(TelemetryModule module, javax.inject.Provider<EventChainNode> eventRelayProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> telemetryContextProvider) {
        this.module = module;
        this.eventRelayProvider = eventRelayProvider;
        this.telemetryContextProvider = telemetryContextProvider;
    }

    public static CourierRelayFactory create(TelemetryModule module, javax.inject.Provider<EventChainNode> eventRelayProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> telemetryContextProvider) {
        return new CourierRelayFactory(module, eventRelayProvider, telemetryContextProvider);
    }

    /**
     * The input and output share the EventChainNode type. If eventRelay's provider were this
     * factory, get() would recurse until the stack overflows. A null result throws
     * NullPointerException.
     */
    public static EventChainNode provideCourierRelay(TelemetryModule module, EventChainNode eventRelay, io.reactivex.Observable<ApplicationTelxContext> telemetryContext) {
        return Preconditions.checkNotNullFromProvides(module.provideRootCourier(eventRelay, telemetryContext));
    }

    @Override
    public EventChainNode get() {
        // The relay is resolved before the context stream on every call.
        return provideCourierRelay(module, eventRelayProvider.get(), telemetryContextProvider.get());
    }
}
