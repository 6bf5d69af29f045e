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
 * Builds the EntityLayoutDependencies for FollowRacesActivity from twelve provided inputs plus the
 * module, via FollowRacesFactory.createLayoutScreen. The layout input has the type
 * RacesLayoutFactory produces.
 */
public final class RacesScreenFactory implements Factory<EntityLayoutDependencies> {
    private final FollowRacesFactory module;
    private final Provider<Application> application;
    private final Provider<FollowRacesActivity> activityProvider;
    private final Provider<ServiceSubcomponent> configProvider;
    private final Provider<AppSubcomponent> injectionProvider;
    private final Provider<ActivitySubcomponent> sessionProvider;
    private final Provider<PersonalizationComponent> personalizationRepositoryProvider;
    private final Provider<CastComponent> navigatorProvider;
    private final Provider<ShareApplicationData> toolbarProvider;
    private final Provider<DeepLinkRouter> deepLinkProvider;
    private final Provider<ActionLabeler> personalizationProvider;
    private final Provider<ActivityBackStackMonitor> telxProvider;
    private final Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutProvider;

    /**
     * The constructor only stores providers and calls none of them, so a dependency that cannot be
     * built yet does not fail construction; failures surface in get().
     */
    public RacesScreenFactory(
            FollowRacesFactory module,
            Provider<Application> application,
            Provider<FollowRacesActivity> activityProvider,
            Provider<ServiceSubcomponent> configProvider,
            Provider<AppSubcomponent> injectionProvider,
            Provider<ActivitySubcomponent> sessionProvider,
            Provider<PersonalizationComponent> personalizationRepositoryProvider,
            Provider<CastComponent> navigatorProvider,
            Provider<ShareApplicationData> toolbarProvider,
            Provider<DeepLinkRouter> deepLinkProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ActivityBackStackMonitor> telxProvider,
            Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutProvider) {
        this.module = module;
        this.application = application;
        this.activityProvider = activityProvider;
        this.configProvider = configProvider;
        this.injectionProvider = injectionProvider;
        this.sessionProvider = sessionProvider;
        this.personalizationRepositoryProvider = personalizationRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.toolbarProvider = toolbarProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.personalizationProvider = personalizationProvider;
        this.telxProvider = telxProvider;
        this.layoutProvider = layoutProvider;
    }

    /**
     * Keep the parameter order here, in the constructor and in provideRacesScreen in step. Most
     * types differ, so a mismatch usually fails to compile.
     */
    public static RacesScreenFactory create(FollowRacesFactory module,
                                            Provider<Application> application,
                                            Provider<FollowRacesActivity> activityProvider,
                                            Provider<ServiceSubcomponent> configProvider,
                                            Provider<AppSubcomponent> injectionProvider,
                                            Provider<ActivitySubcomponent> sessionProvider,
                                            Provider<PersonalizationComponent> personalizationRepositoryProvider,
                                            Provider<CastComponent> navigatorProvider,
                                            Provider<ShareApplicationData> toolbarProvider,
                                            Provider<DeepLinkRouter> deepLinkProvider,
                                            Provider<ActionLabeler> personalizationProvider,
                                            Provider<ActivityBackStackMonitor> telxProvider,
                                            Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutProvider) {
        return new RacesScreenFactory(
                module,
                application,
                activityProvider,
                configProvider,
                injectionProvider,
                sessionProvider,
                personalizationRepositoryProvider,
                navigatorProvider,
                toolbarProvider,
                deepLinkProvider,
                personalizationProvider,
                telxProvider,
                layoutProvider);
    }

    /**
     * Arguments reach createLayoutScreen in this order, which must follow that method's signature.
     * A null result throws NullPointerException rather than being injected.
     */
    public static EntityLayoutDependencies provideRacesScreen(
            FollowRacesFactory module, Application application,
            FollowRacesActivity activity,
            ServiceSubcomponent configuration,
            AppSubcomponent injection,
            ActivitySubcomponent session,
            PersonalizationComponent personalizationRepository,
            CastComponent navigator,
            ShareApplicationData toolbar,
            DeepLinkRouter deepLink,
            ActionLabeler personalization,
            ActivityBackStackMonitor telx,
            EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies layout) {
        return Preconditions.checkNotNullFromProvides(module.createLayoutScreen(
                application, activity, configuration, injection, session,
                personalizationRepository, navigator, toolbar, deepLink,
                personalization, telx, layout));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Each call resolves all twelve providers, left to right, and asks the module for the
        // screen again; nothing is cached here.
        return provideRacesScreen(module, application.get(), activityProvider.get(), configProvider.get(), injectionProvider.get(), sessionProvider.get(), personalizationRepositoryProvider.get(), navigatorProvider.get(), toolbarProvider.get(), deepLinkProvider.get(), personalizationProvider.get(), telxProvider.get(), layoutProvider.get());
    }
}
