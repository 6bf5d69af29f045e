/*
 * Static helper over UpdateModule.provideUpdateRepository that combines an UpdateVersionApi, a
 * ConfigurationComponent and the application configuration dependencies into an UpdateRepository.
 * UpdateVersionApiFactory yields the api type it consumes, and a null repository throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies;
import com.evtetec.libupdate.api.UpdateVersionApi;
import com.evtetec.libupdate.repository.UpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UpdateRepositoryFactory implements Factory<UpdateRepository> {
    public static UpdateRepository provideUpdateRepository(UpdateModule instance, UpdateVersionApi api, ConfigurationComponent component, ApplicationConfigurationDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateRepository(api, component, dependencies));
    }
}
