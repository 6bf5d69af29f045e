package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.telemetry.ApplicationContext;
import com.evtetec.courier.EventChainNode;
import com.evtetec.telx.session.SessionEventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps an upstream EventChainNode with the ApplicationContext stream and a SessionEventFilter,
 * and produces another EventChainNode.
 */
public final class CourierHubFactory implements Factory<EventChainNode> {
    private final TelemetryModule module;
    private final javax.inject.Provider<EventChainNode> relayProvider;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> telemetryContextProvider;
    private final javax.inject.Provider<SessionEventFilter> telemetryFilterProvider;

    public CourierHubFactory(TelemetryModule module, javax.inject.Provider<EventChainNode> relayProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> telemetryContextProvider, javax.inject.Provider<SessionEventFilter> telemetryFilterProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
        this.telemetryContextProvider = telemetryContextProvider;
        this.telemetryFilterProvider = telemetryFilterProvider;
    }

    public static CourierHubFactory create(TelemetryModule module, javax.inject.Provider<EventChainNode> relayProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> telemetryContextProvider, javax.inject.Provider<SessionEventFilter> telemetryFilterProvider) {
        return new CourierHubFactory(module, relayProvider, telemetryContextProvider, telemetryFilterProvider);
    }

    /**
     * The input relay and the result share a type. If the relay provider were this factory itself,
     * get() would recurse until the stack overflows. A null result throws NullPointerException.
     */
    public static EventChainNode provideCourierHub(TelemetryModule module, EventChainNode relay, io.reactivex.Observable<ApplicationContext> telemetryContext, SessionEventFilter telemetryFilter) {
        return Preconditions.checkNotNullFromProvides(module.provideTelemetryContextCourier(relay, telemetryContext, telemetryFilter));
    }

    @Override
    public EventChainNode get() {
        // The providers are resolved left to right on every call: relay, then context stream, then
        // filter.
        return provideCourierHub(module, relayProvider.get(), telemetryContextProvider.get(), telemetryFilterProvider.get());
    }
}
