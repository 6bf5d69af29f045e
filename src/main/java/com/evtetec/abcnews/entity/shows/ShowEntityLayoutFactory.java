/*
 * Builds the show screen's EntityLayoutDependencies: get() takes one value from each provider, and
 * provideLayout forwards them to
 * ShowEntityActivityDependenciesModule.provideEntityLayoutViewModel. It mirrors
 * PodcastEntityLayoutFactory field for field, differing only in the module and activity types. A
 * change to provideEntityLayoutViewModel's parameters needs the same change in the constructor,
 * create, provideLayout and get(). The static create and provideLayout let generated code
 * construct the factory or call the module with values already resolved.
 */
package com.evtetec.abcnews.entity.shows;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.shows.ShowEntityActivity;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles EntityLayoutDependencies for ShowEntityActivity from twelve providers. Some field
 * names do not match their types: fragmentFactorySubcomponentProvider holds ActivitySubcomponent
 * and castSubcomponentProvider CastComponent.
 */
public final class ShowEntityLayoutFactory implements Factory<EntityLayoutDependencies> {
    /**
     * Supplies provideEntityLayoutViewModel; ShowCourierFactory, ShowLayoutFactory and the other
     * show factories hold the same module type.
     */
    private final ShowEntityActivityDependenciesModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Typed ShowEntityActivity because the module method takes the concrete show activity;
     * ShowActivitySubcomponent's ActivityModule exposes the same instance under the wider Activity
     * types.
     */
    private final Provider<ShowEntityActivity> activityProvider;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    /**
     * Holds an AppSubcomponent despite the telemetry name; the same type feeds
     * ShowCourierFactory's courier.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

    private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;

    /**
     * The type PersonalizationRepositoryFactory2 supplies. It is distinct from
     * personalizationProvider, which yields an ActionLabeler.
     */
    private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;

    private final Provider<CastComponent> castSubcomponentProvider;

    private final Provider<ShareApplicationData> shareApplicationDataProvider;

    /**
     * Holds a DeepLinkRouter despite the factory name.
     */
    private final Provider<DeepLinkRouter> deepLinkFactoryProvider;

    /**
     * The ActionLabeler type ShowPersonalizationFactory supplies from a StringHelper; it reaches
     * the module as personalizationLabeler.
     */
    private final Provider<ActionLabeler> personalizationProvider;

    private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;

    /**
     * The type ShowLayoutFactory supplies. If that factory backs this provider, each call here
     * also fetches the activity, the three theme values and the show header binder.
     */
    private final Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public ShowEntityLayoutFactory(ShowEntityActivityDependenciesModule module,
            Provider<Application> applicationProvider, Provider<ShowEntityActivity> activityProvider,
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

    public static ShowEntityLayoutFactory create(ShowEntityActivityDependenciesModule module,
            Provider<Application> applicationProvider, Provider<ShowEntityActivity> activityProvider,
            Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider,
            Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
            Provider<PersonalizationComponent> personalizationSubcomponentProvider,
            Provider<CastComponent> castSubcomponentProvider,
            Provider<ShareApplicationData> shareApplicationDataProvider,
            Provider<DeepLinkRouter> deepLinkFactoryProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> backStackMonitorProvider,
            Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
        return new ShowEntityLayoutFactory(module, applicationProvider, activityProvider, serviceSubcomponentProvider, telemetrySubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, castSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, personalizationProvider, backStackMonitorProvider, composeViewDependenciesProvider);
    }

    /**
     * The ShareApplicationData parameter is named share, while its field is shareApplicationDataProvider; both
     * refer to the same value. The order must match provideEntityLayoutViewModel.
     */
    public static EntityLayoutDependencies provideLayout(ShowEntityActivityDependenciesModule module,
            Application application, ShowEntityActivity activity, ServiceSubcomponent serviceSubcomponent,
            AppSubcomponent telemetrySubcomponent, ActivitySubcomponent fragmentFactorySubcomponent,
            PersonalizationComponent personalization, CastComponent castSubcomponent,
            ShareApplicationData share, DeepLinkRouter deepLinkFactory,
            ActionLabeler personalizationLabeler, ActivityBackStackMonitor backStackMonitor,
            EntityLayoutComposeViewDependencies composeViewDependencies) {
        // checkNotNullFromProvides throws a NullPointerException if provideEntityLayoutViewModel
        // returns null, so callers of get() never receive a null EntityLayoutDependencies.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutViewModel(application, activity, serviceSubcomponent, telemetrySubcomponent, fragmentFactorySubcomponent, personalization, castSubcomponent, share, deepLinkFactory, personalizationLabeler, backStackMonitor, composeViewDependencies));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Evaluation runs left to right, Application first and compose-view dependencies last. If
        // any provider throws, those after it are not asked and the module is not called. Nothing
        // is kept, so repeated calls rebuild the whole set unless the providers cache.
        return provideLayout(module, applicationProvider.get(), activityProvider.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), castSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkFactoryProvider.get(), personalizationProvider.get(), backStackMonitorProvider.get(), composeViewDependenciesProvider.get());
    }
}
