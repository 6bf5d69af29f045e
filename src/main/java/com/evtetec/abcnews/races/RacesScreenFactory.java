/*
 * Produces the follow-races screen's EntityLayoutDependencies for Dagger from FollowRacesFactory,
 * where RacesComponentFeedFactory uses FollowRacesModule instead. The constructor and create only
 * store the module and twelve providers. get resolves all twelve in argument order and passes them
 * to the static provideRacesScreen, which calls createLayoutScreen and throws NullPointerException
 * on a null result. Two inputs match sibling factories' outputs by type: the ActionLabeler that
 * RacesPersonalizationFactory builds and the EntityLayoutComposeViewDependencies that
 * RacesLayoutFactory builds.
 */
package com.evtetec.abcnews.races;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.abcnews.races.layout.FollowRacesActivity;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * As a dagger.internal.Factory, it is asked through get each time a component needs
 * EntityLayoutDependencies from this binding.
 */
public final class RacesScreenFactory implements Factory<EntityLayoutDependencies> {
    /**
     * Receiver of createLayoutScreen; the one instance serves every get.
     */
    private final FollowRacesFactory module;
    /**
     * Each provider below is fetched again on every get; scope elsewhere decides whether that
     * returns the same object.
     */
    private final Provider<Application> application;
    /**
     * The concrete FollowRacesActivity, which FollowRacesActivitySubcomponent's factory binds
     * directly, unlike the AppCompatActivity the feed factories take.
     */
    private final Provider<FollowRacesActivity> activityProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    /**
     * Holds an AppSubcomponent; the telemetry name is only a name.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;
    /**
     * Holds an ActivitySubcomponent, not a fragment factory.
     */
    private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;
    private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;
    /**
     * CastComponent and ActivityBackStackMonitor are inputs here but not of
     * RacesComponentFeedFactory.
     */
    private final Provider<CastComponent> castSubcomponentProvider;
    private final Provider<ShareApplicationData> shareApplicationDataProvider;
    private final Provider<DeepLinkRouter> deepLinkProvider;
    /**
     * Easy to confuse with personalizationSubcomponentProvider: this one yields an ActionLabeler
     * and that one a PersonalizationComponent, and they fill separate argument slots.
     */
    private final Provider<ActionLabeler> personalizationProvider;
    private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;
    /**
     * Last in every argument list; the Compose view dependencies come fully built from their own
     * binding.
     */
    private final Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutProvider;

    public RacesScreenFactory(
            FollowRacesFactory module,
            Provider<Application> application,
            Provider<FollowRacesActivity> activityProvider,
            Provider<ServiceSubcomponent> serviceSubcomponentProvider,
            Provider<AppSubcomponent> telemetrySubcomponentProvider,
            Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
            Provider<PersonalizationComponent> personalizationSubcomponentProvider,
            Provider<CastComponent> castSubcomponentProvider,
            Provider<ShareApplicationData> shareApplicationDataProvider,
            Provider<DeepLinkRouter> deepLinkProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> backStackMonitorProvider,
            Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutProvider) {
        // Assignment only; no dependency is created while the factory is built.
        this.module = module;
        this.application = application;
        this.activityProvider = activityProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
        this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;
        this.castSubcomponentProvider = castSubcomponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.personalizationProvider = personalizationProvider;
        this.backStackMonitorProvider = backStackMonitorProvider;
        this.layoutProvider = layoutProvider;
    }

    public static RacesScreenFactory create(FollowRacesFactory module,
                                            Provider<Application> application,
                                            Provider<FollowRacesActivity> activityProvider,
                                            Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                            Provider<AppSubcomponent> telemetrySubcomponentProvider,
                                            Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
                                            Provider<PersonalizationComponent> personalizationSubcomponentProvider,
                                            Provider<CastComponent> castSubcomponentProvider,
                                            Provider<ShareApplicationData> shareApplicationDataProvider,
                                            Provider<DeepLinkRouter> deepLinkProvider,
                                            Provider<ActionLabeler> personalizationProvider,
                                            Provider<ActivityBackStackMonitor> backStackMonitorProvider,
                                            Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutProvider) {
        // All thirteen arguments have different types, so placing any of them in another's slot
        // fails to compile; the two personalization providers cannot be swapped by accident.
        return new RacesScreenFactory(
                module,
                application,
                activityProvider,
                serviceSubcomponentProvider,
                telemetrySubcomponentProvider,
                fragmentFactorySubcomponentProvider,
                personalizationSubcomponentProvider,
                castSubcomponentProvider,
                shareApplicationDataProvider,
                deepLinkProvider,
                personalizationProvider,
                backStackMonitorProvider,
                layoutProvider);
    }

    /**
     * Static form over resolved values, for callers that already hold them; it adds just the null
     * check and forwards the rest, in order, to the module.
     */
    public static EntityLayoutDependencies provideRacesScreen(
            FollowRacesFactory module, Application application,
            FollowRacesActivity activity,
            ServiceSubcomponent serviceSubcomponent,
            AppSubcomponent telemetrySubcomponent,
            ActivitySubcomponent fragmentFactorySubcomponent,
            PersonalizationComponent personalizationSubcomponent,
            CastComponent castSubcomponent,
            ShareApplicationData shareApplicationData,
            DeepLinkRouter deepLink,
            ActionLabeler personalization,
            ActivityBackStackMonitor backStackMonitor,
            EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies layout) {
        // checkNotNullFromProvides throws NullPointerException if createLayoutScreen returns null;
        // any non-null result is returned untouched.
        return Preconditions.checkNotNullFromProvides(module.createLayoutScreen(
                application, activity, serviceSubcomponent, telemetrySubcomponent, fragmentFactorySubcomponent,
                personalizationSubcomponent, castSubcomponent, shareApplicationData, deepLink,
                personalization, backStackMonitor, layout));
    }

    /**
     * No caching: each call runs createLayoutScreen again on freshly fetched inputs.
     */
    @Override
    public EntityLayoutDependencies get() {
        // Arguments evaluate left to right, application first and layoutProvider last; so if
        // backStackMonitorProvider.get throws, layoutProvider is never asked and the module is not
        // called.
        return provideRacesScreen(module, application.get(), activityProvider.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), castSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkProvider.get(), personalizationProvider.get(), backStackMonitorProvider.get(), layoutProvider.get());
    }
}
