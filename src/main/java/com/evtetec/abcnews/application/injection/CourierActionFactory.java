/*
 * Resolves an EventChainNode, a ServiceSubcomponent and a Function2 listener from three providers
 * each time get() runs. It then hands them to the static provideCourierAction, which asks
 * MParticleModule for the Completable and rejects null. The listener has the same type that
 * CourierCallbackFactory supplies: it takes an EventChainNode and an IdentityState of OneIdProfile
 * and returns Unit. The factory never subscribes to the Completable it returns, so any work it
 * stands for is left to the code that injects and subscribes to it.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Supplies the io.reactivex.Completable returned by MParticleModule.subscribeIdentityListener. It is built
 * from an EventChainNode, a ServiceSubcomponent and an identity callback.
 */
public final class CourierActionFactory implements Factory<io.reactivex.Completable> {
    private final MParticleModule module;
    private final Provider<EventChainNode> courierProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    /**
     * Provider of the identity listener. Its type parameters must match exactly what
     * subscribeIdentityListener expects, with Unit being Kotlin's no-value return.
     */
    private final Provider<Function2<EventChainNode, IdentityState<OneIdProfile>, Unit>> oneIdIdentityStateTelxListenerProvider;

    public CourierActionFactory(MParticleModule module, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<Function2<EventChainNode, IdentityState<OneIdProfile>, Unit>> oneIdIdentityStateTelxListenerProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.oneIdIdentityStateTelxListenerProvider = oneIdIdentityStateTelxListenerProvider;
    }

    public static CourierActionFactory create(MParticleModule module, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<Function2<EventChainNode, IdentityState<OneIdProfile>, Unit>> oneIdIdentityStateTelxListenerProvider) {
        return new CourierActionFactory(module, courierProvider, serviceSubcomponentProvider, oneIdIdentityStateTelxListenerProvider);
    }

    public static io.reactivex.Completable provideCourierAction(MParticleModule module, EventChainNode eventChainNode, ServiceSubcomponent serviceSubcomponent, Function2<EventChainNode, IdentityState<OneIdProfile>, Unit> identityState) {
        return Preconditions.checkNotNullFromProvides(module.subscribeIdentityListener(eventChainNode, serviceSubcomponent, identityState));
    }

    @Override public io.reactivex.Completable get() {
        // Providers are resolved in the module method's argument order: node, subcomponent, then
        // listener.
        return provideCourierAction(module, courierProvider.get(), serviceSubcomponentProvider.get(), oneIdIdentityStateTelxListenerProvider.get());
    }
}
