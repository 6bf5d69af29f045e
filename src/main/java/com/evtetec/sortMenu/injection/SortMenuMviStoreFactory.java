/*
 * Supplies a SideEffectHandler built by SortMenuInjectionModule.provideRouter from a
 * Function1<SortMenuEvent, Unit> listener. get resolves the listener from listenerProvider. The
 * static provideStore passes it to the module and throws NullPointerException if the module
 * returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.sortMenu.data.SortMenuEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortMenuMviStoreFactory implements Factory<SideEffectHandler> {
    /**
     * Same type that SortMenuListenerFactory supplies: a callback that takes one SortMenuEvent and
     * returns Unit.
     */
    private final Provider<Function1<SortMenuEvent, Unit>> listenerProvider;
    private final SortMenuInjectionModule module;

    public SortMenuMviStoreFactory(SortMenuInjectionModule sortMenuInjectionModule, Provider<Function1<SortMenuEvent, Unit>> listenerProvider) {
        this.module = sortMenuInjectionModule;
        this.listenerProvider = listenerProvider;
    }

    public static SortMenuMviStoreFactory create(SortMenuInjectionModule sortMenuInjectionModule, Provider<Function1<SortMenuEvent, Unit>> listenerProvider) {
        return new SortMenuMviStoreFactory(sortMenuInjectionModule, listenerProvider);
    }

    public static SideEffectHandler provideStore(SortMenuInjectionModule sortMenuInjectionModule, Function1<SortMenuEvent, Unit> listener) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideRouter(listener));
    }

    @Override
    public SideEffectHandler get() {
        return provideStore(this.module, this.listenerProvider.get());
    }
}
