/*
 * Supplies a Kotlin Function1 from Throwable to Unit, obtained from
 * MParticleModule.getExceptionHandler. Unlike the other factories here, it hands the module the
 * EventChainNode Provider itself instead of a resolved node.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFactory implements Factory<Function1<Throwable, Unit>> {
    private final MParticleModule module;
    private final Provider<EventChainNode> courierProvider;

    public ErrorHandlerFactory(MParticleModule module, Provider<EventChainNode> courierProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
    }

    public static ErrorHandlerFactory create(MParticleModule module, Provider<EventChainNode> courierProvider) {
        return new ErrorHandlerFactory(module, courierProvider);
    }

    /**
     * Passing the Provider lets the module obtain the node later, at a time of its choosing, or
     * never. A null handler throws.
     */
    public static Function1<Throwable, Unit> provideErrorHandler(MParticleModule module, Provider<EventChainNode> courierProvider) {
        return Preconditions.checkNotNullFromProvides(module.getExceptionHandler(courierProvider));
    }

    /**
     * Does not call courierProvider.get(), so creating the handler does not resolve the node.
     */
    @Override public Function1<Throwable, Unit> get() {
        return provideErrorHandler(module, courierProvider);
    }
}
