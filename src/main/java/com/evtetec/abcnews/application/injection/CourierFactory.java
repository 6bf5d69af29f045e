/*
 * Supplies the EventChainNode that TelxModule2.courier builds from an ApplicationTelxComponent and
 * the Application. get resolves the component first and the Application second on each call. It
 * forwards them with the module to the static proxy, which throws a NullPointerException through
 * checkNotNullFromProvides if courier returns null.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.courier.EventChainNode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode> {

    private final TelxModule2 telxModule2;
    /**
     * Despite the field name, it yields an ApplicationTelxComponent, which is passed as the first
     * argument of courier.
     */
    private final Provider<ApplicationTelxComponent> courierConfigProvider;
    private final Provider<Application> applicationProvider;

    public CourierFactory(TelxModule2 telxModule2, Provider<ApplicationTelxComponent> courierConfigProvider, Provider<Application> applicationProvider) {
        this.telxModule2 = telxModule2;
        this.courierConfigProvider = courierConfigProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EventChainNode get() {
        return proxyProvideCourier(telxModule2, courierConfigProvider.get(), applicationProvider.get());
    }

    public static CourierFactory create(TelxModule2 telxModule2, Provider<ApplicationTelxComponent> courierConfigProvider, Provider<Application> applicationProvider) {
        return new CourierFactory(telxModule2, courierConfigProvider, applicationProvider);
    }

    public static EventChainNode proxyProvideCourier(TelxModule2 instance, ApplicationTelxComponent courierConfigProvider, Application applicationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.courier(courierConfigProvider, applicationProvider));
    }
}
