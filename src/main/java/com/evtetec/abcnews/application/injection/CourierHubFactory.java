/*
 * Assembles an EventChainNode by passing another EventChainNode, an Observable of
 * ApplicationContext and a SessionEventFilter to TelemetryModule.provideTelemetryContextCourier.
 * Because the incoming node comes from its own provider, this factory builds one chain node on top
 * of another. It holds no node of its own, and every get() resolves all three providers and calls
 * the module again.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.telemetry.ApplicationContext;
import com.evtetec.courier.EventChainNode;
import com.evtetec.telx.session.SessionEventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierHubFactory implements Factory<EventChainNode> {
    private final TelemetryModule module;
    /**
     * Supplies the EventChainNode that the module receives as its first argument.
     */
    private final javax.inject.Provider<EventChainNode> telemetryTimeContextCourierProvider;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> applicationTelexContextSourceProvider;
    /**
     * Supplies the SessionEventFilter, the module's last argument.
     */
    private final javax.inject.Provider<SessionEventFilter> telxSessionProvider;

    public CourierHubFactory(TelemetryModule module, javax.inject.Provider<EventChainNode> telemetryTimeContextCourierProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> applicationTelexContextSourceProvider, javax.inject.Provider<SessionEventFilter> telxSessionProvider) {
        this.module = module;
        this.telemetryTimeContextCourierProvider = telemetryTimeContextCourierProvider;
        this.applicationTelexContextSourceProvider = applicationTelexContextSourceProvider;
        this.telxSessionProvider = telxSessionProvider;
    }

    public static CourierHubFactory create(TelemetryModule module, javax.inject.Provider<EventChainNode> telemetryTimeContextCourierProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> applicationTelexContextSourceProvider, javax.inject.Provider<SessionEventFilter> telxSessionProvider) {
        return new CourierHubFactory(module, telemetryTimeContextCourierProvider, applicationTelexContextSourceProvider, telxSessionProvider);
    }

    public static EventChainNode provideCourierHub(TelemetryModule module, EventChainNode telemetryTimeContextCourier, io.reactivex.Observable<ApplicationContext> applicationTelexContextSource, SessionEventFilter telxSession) {
        // A null node from the module throws a NullPointerException rather than being handed to
        // callers.
        return Preconditions.checkNotNullFromProvides(module.provideTelemetryContextCourier(telemetryTimeContextCourier, applicationTelexContextSource, telxSession));
    }

    @Override
    public EventChainNode get() {
        // Arguments are evaluated left to right, so the node, the context source and the session
        // filter are resolved in that order before the module runs.
        return provideCourierHub(module, telemetryTimeContextCourierProvider.get(), applicationTelexContextSourceProvider.get(), telxSessionProvider.get());
    }
}
