/*
 * Supplies a Set of TelxAdapter that TelemetryModule2.serviceAttributes builds from a
 * ServiceSubcomponent, the type ServiceSubcomponentFactory supplies. get forwards the resolved
 * subcomponent with the module to the static proxy, which throws a NullPointerException via
 * checkNotNullFromProvides if the set is null. The result shares its Set type with
 * TelxActionsSetFactory and TelxSetApplicationFactory, so the type alone does not tell these three
 * apart.
 */
package com.evtetec.abcnews.application.injection;

import java.util.Set;

import com.evtetec.telx.TelxAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelxSetServiceSubcomponentFactory implements Factory<Set<TelxAdapter<?, ?>>> {
    private final TelemetryModule2 telemetryModule2;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    public TelxSetServiceSubcomponentFactory(TelemetryModule2 telemetryModule2, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        this.telemetryModule2 = telemetryModule2;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    /**
     * serviceSubcomponentProvider yields the ServiceSubcomponent; it is resolved on every
     * call.
     */
    @Override
    public Set<TelxAdapter<?, ?>> get() {
        return proxyProvideTelxSetServiceSubcomponent(telemetryModule2, serviceSubcomponentProvider.get());
    }

    public static TelxSetServiceSubcomponentFactory create(TelemetryModule2 telemetryModule2, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        return new TelxSetServiceSubcomponentFactory(telemetryModule2, serviceSubcomponentProvider);
    }

    /**
     * Callers already holding a ServiceSubcomponent can call this directly and skip the provider.
     */
    public static Set<TelxAdapter<?, ?>> proxyProvideTelxSetServiceSubcomponent(TelemetryModule2 instance, ServiceSubcomponent serviceSubcomponentProvider) {
        return Preconditions.checkNotNullFromProvides(instance.serviceAttributes(serviceSubcomponentProvider));
    }
}
