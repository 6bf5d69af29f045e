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
    private final javax.inject.Provider<EventChainNode> provider;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> secondProvider;
    private final javax.inject.Provider<SessionEventFilter> thirdProvider;

    public CourierHubFactory(TelemetryModule module, javax.inject.Provider<EventChainNode> provider, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> secondProvider, javax.inject.Provider<SessionEventFilter> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CourierHubFactory create(TelemetryModule module, javax.inject.Provider<EventChainNode> provider, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> secondProvider, javax.inject.Provider<SessionEventFilter> thirdProvider) {
        return new CourierHubFactory(module, provider, secondProvider, thirdProvider);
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
        return provideCourierHub(module, provider.get(), secondProvider.get(), thirdProvider.get());
    }
}
