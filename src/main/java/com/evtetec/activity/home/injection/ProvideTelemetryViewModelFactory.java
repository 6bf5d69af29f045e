/*
 * Dagger factory that builds the HomeViewStateReducer by passing a telemetry view model and the
 * home tab index to HomeModule.provideViewState. Both are resolved on each get(), and a null
 * reducer is rejected.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.telemetry.TabTelemetryPayload;
import com.evtetec.activity.home.viewmodel.HomeViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTelemetryViewModelFactory implements Factory<HomeViewStateReducer> {
    private final HomeModule module;
    private final Provider<TabTelemetryPayload.TelemetryViewModel> telemetryViewModelProvider;
    /**
     * This provider holds the boxed tab index; get() unboxes it with intValue(), so the provider
     * must not return null.
     */
    private final Provider<Integer> tabIndexProvider;

    public ProvideTelemetryViewModelFactory(HomeModule homeModule, Provider<TabTelemetryPayload.TelemetryViewModel> telemetryViewModelProvider, Provider<Integer> tabIndexProvider) {
        this.module = homeModule;
        this.telemetryViewModelProvider = telemetryViewModelProvider;
        this.tabIndexProvider = tabIndexProvider;
    }

    public static ProvideTelemetryViewModelFactory create(HomeModule homeModule, Provider<TabTelemetryPayload.TelemetryViewModel> telemetryViewModelProvider, Provider<Integer> tabIndexProvider) {
        return new ProvideTelemetryViewModelFactory(homeModule, telemetryViewModelProvider, tabIndexProvider);
    }

    public static HomeViewStateReducer provideTelemetryViewModel(HomeModule homeModule, TabTelemetryPayload.TelemetryViewModel telemetryViewModel, int tabIndex) {
        // A null reducer from provideViewState throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeModule.provideViewState(telemetryViewModel, tabIndex));
    }

    @Override
    public HomeViewStateReducer get() {
        // The telemetry view model is resolved before the index, matching
        // provideTelemetryViewModel's parameter order.
        return provideTelemetryViewModel(this.module, this.telemetryViewModelProvider.get(), this.tabIndexProvider.get().intValue());
    }
}
