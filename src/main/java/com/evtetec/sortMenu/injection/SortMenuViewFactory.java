/*
 * Builds the SortMenuView from four values: an Observable of HomePressed events, the
 * PinwheelAdapter for the sort options, a SavedStateRegistry and an error handler that takes a
 * String and a Throwable. get reads the four providers in constructor order. The static
 * provideView passes them to SortMenuViewModule.provideSortMenuView and rejects a null result. The
 * relay and adapter provider types match the outputs of SortMenuRelayFactory and
 * SortMenuPinwheelFactory, so those factories can feed this one.
 */
package com.evtetec.sortMenu.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.mvi.relay.HomePressed;
import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.PinwheelAdapter;
import com.evtetec.sortMenu.data.SortMenuItem;
import com.evtetec.sortMenu.view.SortMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SortMenuViewFactory implements Factory<SortMenuView> {
    private final Provider<PinwheelAdapter<SortOptionSelectionState, SortMenuItem>> pinwheelProvider;
    private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
    private final SortMenuViewModule module;
    private final Provider<Observable<HomePressed>> relayProvider;
    /**
     * SavedStateRegistry is the AndroidX store for state kept across configuration changes and
     * process recreation. It is passed to the module as the third argument.
     */
    private final Provider<SavedStateRegistry> registryProvider;

    public SortMenuViewFactory(SortMenuViewModule sortMenuViewModule, Provider<Observable<HomePressed>> relayProvider, Provider<PinwheelAdapter<SortOptionSelectionState, SortMenuItem>> pinwheelProvider, Provider<SavedStateRegistry> registryProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
        this.module = sortMenuViewModule;
        this.relayProvider = relayProvider;
        this.pinwheelProvider = pinwheelProvider;
        this.registryProvider = registryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SortMenuViewFactory create(SortMenuViewModule sortMenuViewModule, Provider<Observable<HomePressed>> relayProvider, Provider<PinwheelAdapter<SortOptionSelectionState, SortMenuItem>> pinwheelProvider, Provider<SavedStateRegistry> registryProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
        return new SortMenuViewFactory(sortMenuViewModule, relayProvider, pinwheelProvider, registryProvider, errorHandlerProvider);
    }

    public static SortMenuView provideView(SortMenuViewModule sortMenuViewModule, Observable<HomePressed> relay, PinwheelAdapter<SortOptionSelectionState, SortMenuItem> pinwheelAdapter, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> errorHandler) {
        // A null view from provideSortMenuView raises NullPointerException here, before any caller
        // can use it.
        return Preconditions.checkNotNullFromProvides(sortMenuViewModule.provideSortMenuView(relay, pinwheelAdapter, savedStateRegistry, errorHandler));
    }

    @Override
    public SortMenuView get() {
        // The relay is read first and the error handler last. If any provider throws, the later
        // ones are not read and no view is built.
        return provideView(this.module, this.relayProvider.get(), this.pinwheelProvider.get(), this.registryProvider.get(), this.errorHandlerProvider.get());
    }
}
