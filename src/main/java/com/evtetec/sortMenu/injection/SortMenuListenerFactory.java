/*
 * Supplies a Function1<SortMenuEvent, Unit>, a Kotlin callback that takes one SortMenuEvent. It is
 * obtained by passing the SortMenuFragment from fragmentProvider to
 * SortMenuModule.provideEventHandler. get resolves the fragment first, and provideListener rejects
 * a null handler with NullPointerException.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.SortMenuFragment;
import com.evtetec.sortMenu.data.SortMenuEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortMenuListenerFactory implements Factory<Function1<SortMenuEvent, Unit>> {
    private final Provider<SortMenuFragment> fragmentProvider;
    private final SortMenuModule module;

    public SortMenuListenerFactory(SortMenuModule sortMenuModule, Provider<SortMenuFragment> fragmentProvider) {
        this.module = sortMenuModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static SortMenuListenerFactory create(SortMenuModule sortMenuModule, Provider<SortMenuFragment> fragmentProvider) {
        return new SortMenuListenerFactory(sortMenuModule, fragmentProvider);
    }

    /**
     * Unit is Kotlin's no-value return type, so the returned function is called only for its
     * effect. From Java that means calling invoke and ignoring the Unit.INSTANCE it returns.
     */
    public static Function1<SortMenuEvent, Unit> provideListener(SortMenuModule sortMenuModule, SortMenuFragment sortMenuFragment) {
        return Preconditions.checkNotNullFromProvides(sortMenuModule.provideEventHandler(sortMenuFragment));
    }

    @Override
    public Function1<SortMenuEvent, Unit> get() {
        return provideListener(this.module, this.fragmentProvider.get());
    }
}
