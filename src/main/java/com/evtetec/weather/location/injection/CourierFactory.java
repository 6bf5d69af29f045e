/*
 * Supplies the EventChainNode returned by WeatherLocationDependencies.getCourier, calling it again
 * on every get with no caching here.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
    private final WeatherLocationDependencies module;

    public CourierFactory(WeatherLocationDependencies module) {
        this.module = module;
    }

    public static CourierFactory create(WeatherLocationDependencies module) {
        return new CourierFactory(module);
    }

    public static EventChainNode provideInstance(WeatherLocationDependencies module) {
        // A null from getCourier becomes a NullPointerException here rather than a null injected
        // downstream.
        return Preconditions.checkNotNullFromProvides(module.getCourier());
    }

    @Override
    public EventChainNode get() {
        return provideInstance(module);
    }
}
