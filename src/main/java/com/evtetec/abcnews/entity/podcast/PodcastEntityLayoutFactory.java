/*
 * Builds the EntityLayoutDependencies of the podcast screen. get() draws one value from each
 * provider, in field order, and provideLayout forwards them, with the module, to
 * PodcastEntityModule.provideEntityLayoutViewModel, rejecting a null result. The static create and
 * provideLayout take the same values in the same order as the constructor and the module method.
 * This lets generated component code either build this factory or call the module with values it
 * already holds.
 */
package com.evtetec.abcnews.entity.podcast;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles EntityLayoutDependencies for PodcastEntityActivity from twelve providers. Some field
 * names do not match their types: fragmentFactorySubcomponentProvider holds ActivitySubcomponent
 * and castSubcomponentProvider CastComponent. Wire by type, not by name.
 */
public final class PodcastEntityLayoutFactory implements Factory<EntityLayoutDependencies> {
    /**
     * The module whose provideEntityLayoutViewModel does the actual construction;
     * PodcastCourierFactory, PodcastModelFactory and the other podcast factories hold the same
     * module type.
     */
    private final PodcastEntityModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<PodcastEntityActivity> activityProvider;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    /**
     * Typed AppSubcomponent despite its name; PodcastCourierFactory fetches the same type to build
     * the page's courier.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

    private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;

    /**
     * The type PersonalizationRepositoryFactory2 supplies, built from a
     * PersonalizationComponent.Factory. It is not the same type as personalizationProvider below,
     * which gives an ActionLabeler.
     */
    private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;

    private final Provider<CastComponent> castSubcomponentProvider;

    private final Provider<ShareApplicationData> shareApplicationDataProvider;

    /**
     * Holds a DeepLinkRouter, not a factory, whatever the name says.
     */
    private final Provider<DeepLinkRouter> deepLinkFactoryProvider;

    /**
     * The ActionLabeler type PodcastPersonalizationFactory supplies from a StringHelper. It
     * reaches the module as personalizationLabeler, just before backStackMonitor, while the
     * PersonalizationComponent goes in sixth position.
     */
    private final Provider<ActionLabeler> personalizationProvider;

    private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;

    /**
     * If this provider is backed by PodcastActivitySubcomponentFactory, each call here also
     * fetches that factory's five inputs: the activity, the three theme values and the header
     * binder.
     */
    private final Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public PodcastEntityLayoutFactory(PodcastEntityModule module,
            Provider<Application> applicationProvider, Provider<PodcastEntityActivity> activityProvider,
            Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider,
            Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
            Provider<PersonalizationComponent> personalizationSubcomponentProvider,
            Provider<CastComponent> castSubcomponentProvider,
            Provider<ShareApplicationData> shareApplicationDataProvider,
            Provider<DeepLinkRouter> deepLinkFactoryProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> backStackMonitorProvider,
            Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
        this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;
        this.castSubcomponentProvider = castSubcomponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkFactoryProvider = deepLinkFactoryProvider;
        this.personalizationProvider = personalizationProvider;
        this.backStackMonitorProvider = backStackMonitorProvider;
        this.composeViewDependenciesProvider = composeViewDependenciesProvider;
    }

    public static PodcastEntityLayoutFactory create(PodcastEntityModule module,
            Provider<Application> applicationProvider, Provider<PodcastEntityActivity> activityProvider,
            Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider,
            Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
            Provider<PersonalizationComponent> personalizationSubcomponentProvider,
            Provider<CastComponent> castSubcomponentProvider,
            Provider<ShareApplicationData> shareApplicationDataProvider,
            Provider<DeepLinkRouter> deepLinkFactoryProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> backStackMonitorProvider,
            Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
        return new PodcastEntityLayoutFactory(module, applicationProvider, activityProvider, serviceSubcomponentProvider, telemetrySubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, castSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, personalizationProvider, backStackMonitorProvider, composeViewDependenciesProvider);
    }

    public static EntityLayoutDependencies provideLayout(PodcastEntityModule module,
            Application application, PodcastEntityActivity activity, ServiceSubcomponent serviceSubcomponent,
            AppSubcomponent telemetrySubcomponent, ActivitySubcomponent fragmentFactorySubcomponent,
            PersonalizationComponent personalization, CastComponent castSubcomponent,
            ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkFactory,
            ActionLabeler personalizationLabeler, ActivityBackStackMonitor backStackMonitor,
            EntityLayoutComposeViewDependencies composeViewDependencies) {
        // The twelve values go to provideEntityLayoutViewModel in this order: application,
        // activity, service subcomponent, app subcomponent, activity subcomponent, personalization
        // component, cast component, share data, deep-link router, labeler, back-stack monitor,
        // compose-view dependencies. This matches the parameter list above. A null from the module
        // becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutViewModel(application, activity, serviceSubcomponent, telemetrySubcomponent, fragmentFactorySubcomponent, personalization, castSubcomponent, shareApplicationData, deepLinkFactory, personalizationLabeler, backStackMonitor, composeViewDependencies));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Providers are called left to right, so the Application is resolved first and the
        // compose-view dependencies last. An exception from one stops the rest, and the module is
        // never reached. No value is kept, so two get() calls run the whole chain twice unless the
        // providers themselves cache.
        return provideLayout(module, applicationProvider.get(), activityProvider.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), castSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkFactoryProvider.get(), personalizationProvider.get(), backStackMonitorProvider.get(), composeViewDependenciesProvider.get());
    }
}
