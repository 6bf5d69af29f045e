/*
 * Builds an EventChainNode from an incoming EventChainNode plus a FeatureContext.Builder by
 * calling EntityFeature.createCourier. The builder has the same type that ModelCoreProvider
 * supplies, and get() resolves both inputs again on every call.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierProvider implements Factory<EventChainNode> {
    /**
     * Supplies the node that createCourier receives as input, which is separate from the node this
     * factory returns.
     */
    private final javax.inject.Provider<EventChainNode> courierProvider;
    private final EntityFeature module;
    private final javax.inject.Provider<FeatureContext.Builder> entityContextBuilderProvider;

    public CourierProvider(EntityFeature entityFeature, javax.inject.Provider<EventChainNode> courierProvider, javax.inject.Provider<FeatureContext.Builder> entityContextBuilderProvider) {
        this.module = entityFeature;
        this.courierProvider = courierProvider;
        this.entityContextBuilderProvider = entityContextBuilderProvider;
    }

    public static CourierProvider create(EntityFeature entityFeature, javax.inject.Provider<EventChainNode> courierProvider, javax.inject.Provider<FeatureContext.Builder> entityContextBuilderProvider) {
        return new CourierProvider(entityFeature, courierProvider, entityContextBuilderProvider);
    }

    /**
     * get() fetches the incoming node before the builder, matching createCourier's parameter
     * order; Dagger's precondition check turns a null result from createCourier into a
     * NullPointerException.
     */
    public static EventChainNode provideCourier(EntityFeature entityFeature, EventChainNode eventChainNode, FeatureContext.Builder builder) {
        return Preconditions.checkNotNullFromProvides(entityFeature.createCourier(eventChainNode, builder));
    }

    @Override
    public EventChainNode get() {
        return provideCourier(this.module, this.courierProvider.get(), this.entityContextBuilderProvider.get());
    }
}
