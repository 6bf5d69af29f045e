/*
 * Bridges this feature's dependencies to the filter menu. It resolves an EntityDependencies
 * object, hands it to FilterMenuModule.createFilterMenuComponent and returns the
 * FilterMenuDependencies that call builds.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.filterMenu.injection.FilterMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterMenuProvider implements Factory<FilterMenuDependencies> {
    /**
     * Resolved once per get() call, before the module is invoked.
     */
    private final javax.inject.Provider<EntityDependencies> dependencyProvider;
    private final FilterMenuModule module;

    public FilterMenuProvider(FilterMenuModule filterMenuModule, javax.inject.Provider<EntityDependencies> dependencyProvider) {
        this.module = filterMenuModule;
        this.dependencyProvider = dependencyProvider;
    }

    public static FilterMenuProvider create(FilterMenuModule filterMenuModule, javax.inject.Provider<EntityDependencies> dependencyProvider) {
        return new FilterMenuProvider(filterMenuModule, dependencyProvider);
    }

    /**
     * This is the only factory here that uses FilterMenuModule rather than EntityFeature,
     * EntityModule or EntityViewModule. Dagger's precondition check turns a null result from the
     * module into a NullPointerException.
     */
    public static FilterMenuDependencies provideFilterMenu(FilterMenuModule filterMenuModule, EntityDependencies entityDependencies) {
        return Preconditions.checkNotNullFromProvides(filterMenuModule.createFilterMenuComponent(entityDependencies));
    }

    @Override
    public FilterMenuDependencies get() {
        return provideFilterMenu(this.module, this.dependencyProvider.get());
    }
}
