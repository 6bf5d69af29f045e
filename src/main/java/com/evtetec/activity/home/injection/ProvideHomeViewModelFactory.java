/*
 * Dagger factory that builds the HomeResultFactory by passing a HomeService, a TabSpecSource, an
 * EventChainNode and SharedPreferences to HomeModule.provideResultFactory. All four providers are
 * resolved on each get(), in that order, and a null result is rejected.
 */
package com.evtetec.activity.home.injection;

import android.content.SharedPreferences;

import com.evtetec.activity.home.viewmodel.HomeResultFactory;
import com.evtetec.activity.home.viewmodel.service.HomeService;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHomeViewModelFactory implements Factory<HomeResultFactory> {
    private final Provider<EventChainNode> courierProvider;
    private final Provider<HomeService> homeServiceProvider;
    /**
     * Supplies the TabSpecSource, which is passed second to provideResultFactory.
     */
    private final Provider<TabSpecSource> tabUpdateRepositoryProvider;
    private final HomeModule module;
    /**
     * Supplies the SharedPreferences, which are handed last to the module.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Constructor order is service, tab source, courier, preferences, matching
     * provideResultFactory; the field declarations list them in a different order.
     */
    public ProvideHomeViewModelFactory(HomeModule homeModule, Provider<HomeService> homeServiceProvider, Provider<TabSpecSource> tabUpdateRepositoryProvider, Provider<EventChainNode> courierProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = homeModule;
        this.homeServiceProvider = homeServiceProvider;
        this.tabUpdateRepositoryProvider = tabUpdateRepositoryProvider;
        this.courierProvider = courierProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static ProvideHomeViewModelFactory create(HomeModule homeModule, Provider<HomeService> homeServiceProvider, Provider<TabSpecSource> tabUpdateRepositoryProvider, Provider<EventChainNode> courierProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ProvideHomeViewModelFactory(homeModule, homeServiceProvider, tabUpdateRepositoryProvider, courierProvider, sharedPreferencesProvider);
    }

    public static HomeResultFactory provideHomeViewModel(HomeModule homeModule, HomeService homeService, TabSpecSource tabSpecSource, EventChainNode eventChainNode, SharedPreferences sharedPreferences) {
        // A null HomeResultFactory from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(homeModule.provideResultFactory(homeService, tabSpecSource, eventChainNode, sharedPreferences));
    }

    @Override
    public HomeResultFactory get() {
        // Each get() resolves fresh inputs and calls provideResultFactory again; this factory
        // keeps no instance between calls.
        return provideHomeViewModel(this.module, this.homeServiceProvider.get(), this.tabUpdateRepositoryProvider.get(), this.courierProvider.get(), this.sharedPreferencesProvider.get());
    }
}
