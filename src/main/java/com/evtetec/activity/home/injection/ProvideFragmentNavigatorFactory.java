/*
 * Dagger factory that builds the HomePagerAdapter by handing a FragmentManager to
 * HomeViewModule.providePagerAdapter.
 */
package com.evtetec.activity.home.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.activity.home.view.HomePagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFragmentNavigatorFactory implements Factory<HomePagerAdapter> {
    private final HomeViewModule module;
    /**
     * This provider is resolved on every get(), so each adapter is built with whatever
     * FragmentManager the provider yields at that moment.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    public ProvideFragmentNavigatorFactory(HomeViewModule homeViewModule, Provider<FragmentManager> fragmentManagerProvider) {
        this.module = homeViewModule;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static ProvideFragmentNavigatorFactory create(HomeViewModule homeViewModule, Provider<FragmentManager> fragmentManagerProvider) {
        return new ProvideFragmentNavigatorFactory(homeViewModule, fragmentManagerProvider);
    }

    public static HomePagerAdapter provideFragmentNavigator(HomeViewModule homeViewModule, FragmentManager fragmentManager) {
        // A null from providePagerAdapter becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(homeViewModule.providePagerAdapter(fragmentManager));
    }

    @Override
    public HomePagerAdapter get() {
        // This factory does no caching, so two get() calls make two providePagerAdapter calls.
        return provideFragmentNavigator(this.module, this.fragmentManagerProvider.get());
    }
}
