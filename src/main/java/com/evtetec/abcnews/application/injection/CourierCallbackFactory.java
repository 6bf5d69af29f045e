/*
 * Supplies the identity listener function returned by MParticleModule.getIdentityListener. It is a
 * Kotlin Function2 from an EventChainNode and an IdentityState of OneIdProfile to Unit, and the
 * module is its only dependency.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CourierCallbackFactory implements Factory<Function2<EventChainNode, IdentityState<OneIdProfile>, Unit>> {
    private final MParticleModule module;

    public CourierCallbackFactory(MParticleModule module) {
        this.module = module;
    }

    public static CourierCallbackFactory create(MParticleModule module) {
        return new CourierCallbackFactory(module);
    }

    /**
     * No arguments are passed, so the module alone decides which listener to return, and a null
     * one throws.
     */
    public static Function2<EventChainNode, IdentityState<OneIdProfile>, Unit> provideCourierCallback(MParticleModule module) {
        return Preconditions.checkNotNullFromProvides(module.getIdentityListener());
    }

    @Override public Function2<EventChainNode, IdentityState<OneIdProfile>, Unit> get() {
        return provideCourierCallback(module);
    }
}
