/*
 * Provides a SortMenuComponent by passing its Builder, the SortMenuDependencies and the
 * SortMenuFragment to SortMenuModule.buildComponent. get resolves the three providers in that
 * order, and the static provideProcessor rejects a null component with NullPointerException. All
 * three inputs are read again on each get, so every call asks the module to build a component
 * anew; this class keeps none.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.SortMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortMenuProcessorFactory implements Factory<SortMenuComponent> {
    private final Provider<SortMenuComponent.Builder> builderProvider;
    private final Provider<SortMenuFragment> fragmentProvider;
    private final SortMenuModule module;
    private final Provider<SortMenuDependencies> dependenciesProvider;

    /**
     * The constructor takes dependencies before fragment, while the fields declare fragment first.
     * Assignments are by name, so only this parameter order matters to callers.
     */
    public SortMenuProcessorFactory(SortMenuModule sortMenuModule, Provider<SortMenuComponent.Builder> builderProvider, Provider<SortMenuDependencies> dependenciesProvider, Provider<SortMenuFragment> fragmentProvider) {
        this.module = sortMenuModule;
        this.builderProvider = builderProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static SortMenuProcessorFactory create(SortMenuModule sortMenuModule, Provider<SortMenuComponent.Builder> builderProvider, Provider<SortMenuDependencies> dependenciesProvider, Provider<SortMenuFragment> fragmentProvider) {
        return new SortMenuProcessorFactory(sortMenuModule, builderProvider, dependenciesProvider, fragmentProvider);
    }

    public static SortMenuComponent provideProcessor(SortMenuModule sortMenuModule, SortMenuComponent.Builder builder, SortMenuDependencies sortMenuDependencies, SortMenuFragment sortMenuFragment) {
        return Preconditions.checkNotNullFromProvides(sortMenuModule.buildComponent(builder, sortMenuDependencies, sortMenuFragment));
    }

    @Override
    public SortMenuComponent get() {
        return provideProcessor(this.module, this.builderProvider.get(), this.dependenciesProvider.get(), this.fragmentProvider.get());
    }
}
