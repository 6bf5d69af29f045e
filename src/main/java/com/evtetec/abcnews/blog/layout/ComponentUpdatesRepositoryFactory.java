/*
 * Provides a ComponentUpdateSubscriber by handing the ServiceSubcomponent from its provider to
 * provideComponentUpdatesRepository on the stored ComponentUpdatesModule.
 * ComponentFeedSubcomponent lists that module among its modules.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentUpdatesRepositoryFactory implements Factory<ComponentUpdateSubscriber> {
    private final ComponentUpdatesModule repositoryModule;

    private final Provider<ServiceSubcomponent> injectionProvider;

    public ComponentUpdatesRepositoryFactory(ComponentUpdatesModule repositoryModule, Provider<ServiceSubcomponent> injectionProvider) {
        this.repositoryModule = repositoryModule;
        this.injectionProvider = injectionProvider;
    }

    public static ComponentUpdatesRepositoryFactory create(ComponentUpdatesModule repositoryModule, Provider<ServiceSubcomponent> injectionProvider) {
        return new ComponentUpdatesRepositoryFactory(repositoryModule, injectionProvider);
    }

    public static ComponentUpdateSubscriber provideComponentUpdatesRepository(
            ComponentUpdatesModule instance,
            ServiceSubcomponent injection) {
        // The module method shares this static method's name but takes only the
        // ServiceSubcomponent. A null result throws NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideComponentUpdatesRepository(injection));
    }

    @Override
    public ComponentUpdateSubscriber get() {
        // Resolves the ServiceSubcomponent on each call and asks the module again, so nothing is
        // cached in this class.
        return provideComponentUpdatesRepository(repositoryModule,
                injectionProvider.get());
    }
}
