/*
 * Builds a LocationActor by passing a PermissionHelper and the lookup, preference and search
 * repositories to WeatherLocationProviders.createResultFactory. The constructor and create only
 * keep the module and the four providers. Each get call pulls one value from every provider and
 * hands them to provideInstance, which rejects a null result. No instance is cached here, so
 * repeated get calls ask the providers and the module again.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository;
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository;
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository;
import com.evtetec.weather.location.viewmodel.LocationActor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationActorFactory implements Factory<LocationActor> {
    /**
     * Holds createResultFactory. It is a WeatherLocationProviders, not the WeatherLocationModule
     * that ActivityStoreFactory and several other factories here use.
     */
    private final WeatherLocationProviders module;

    private final javax.inject.Provider<PermissionHelper> permissionsHelperProvider;

    private final javax.inject.Provider<WeatherLocationLookupRepository> lookupRepositoryProvider;

    private final javax.inject.Provider<WeatherLocationPreferenceRepository> preferenceRepositoryProvider;

    private final javax.inject.Provider<WeatherLocationSearchRepository> searchRepositoryProvider;

    public LocationActorFactory(WeatherLocationProviders module, javax.inject.Provider<PermissionHelper> permissionsHelperProvider, javax.inject.Provider<WeatherLocationLookupRepository> lookupRepositoryProvider, javax.inject.Provider<WeatherLocationPreferenceRepository> preferenceRepositoryProvider, javax.inject.Provider<WeatherLocationSearchRepository> searchRepositoryProvider) {
        this.module = module;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.lookupRepositoryProvider = lookupRepositoryProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
    }

    public static LocationActorFactory create(WeatherLocationProviders module, javax.inject.Provider<PermissionHelper> permissionsHelperProvider, javax.inject.Provider<WeatherLocationLookupRepository> lookupRepositoryProvider, javax.inject.Provider<WeatherLocationPreferenceRepository> preferenceRepositoryProvider, javax.inject.Provider<WeatherLocationSearchRepository> searchRepositoryProvider) {
        return new LocationActorFactory(module, permissionsHelperProvider, lookupRepositoryProvider, preferenceRepositoryProvider, searchRepositoryProvider);
    }

    public static LocationActor provideInstance(WeatherLocationProviders module, PermissionHelper permissionsHelper, WeatherLocationLookupRepository lookupRepository, WeatherLocationPreferenceRepository preferenceRepository, WeatherLocationSearchRepository searchRepository) {
        // The four values go to createResultFactory in parameter order. A null return from it
        // throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.createResultFactory(permissionsHelper, lookupRepository, preferenceRepository, searchRepository));
    }

    @Override
    public LocationActor get() {
        // Providers are called in this order: permission helper, lookup, preference, then search
        // repository. A failure in one stops the later calls.
        return provideInstance(module, permissionsHelperProvider.get(), lookupRepositoryProvider.get(), preferenceRepositoryProvider.get(), searchRepositoryProvider.get());
    }
}
