/*
 * Builds EntityLayoutDependencies for the topic screen by pulling twelve values from providers and
 * handing them, with the module, to provideEntityLayout. Two inputs are sibling factories' output
 * types: ActionLabeler from PersonalizationFactory, and EntityLayoutComposeViewDependencies from
 * TopicLayoutBuilderFactory, which itself takes AbcNewsComponentFactory's binder, so this factory
 * sits at the end of that chain. The rest are the Application, the TopicLayoutActivity, several
 * subcomponents, ShareApplicationData, a DeepLinkRouter and an ActivityBackStackMonitor. Nothing
 * is cached: every get() fetches all twelve and calls the module again.
 */
package com.evtetec.abcnews.entity.topic;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.topic.TopicLayoutActivity;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is fetched until get() runs and the
 * constructor does nothing but assign fields.
 */
public final class LayoutFactory implements Factory<EntityLayoutDependencies> {
    /**
     * The module whose provideEntityLayout does the construction; the same instance serves every
     * get().
     */
    private final TopicLayoutActivityDependenciesModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<TopicLayoutActivity> activityProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    private final Provider<ActivitySubcomponent> activitySubcomponentProvider;
    private final Provider<PersonalizationComponent> personalizationComponentProvider;
    private final Provider<CastComponent> castComponentProvider;
    /**
     * Supplies the ShareApplicationData passed eighth to provideEntityLayout.
     */
    private final Provider<ShareApplicationData> toolbarProvider;
    private final Provider<DeepLinkRouter> deeplinkProvider;
    /**
     * Supplies the ActionLabeler, the type PersonalizationFactory produces, passed tenth.
     */
    private final Provider<ActionLabeler> personalizationProvider;
    /**
     * Supplies the ActivityBackStackMonitor passed eleventh.
     */
    private final Provider<ActivityBackStackMonitor> telxProvider;
    /**
     * Supplies the EntityLayoutComposeViewDependencies, the type TopicLayoutBuilderFactory
     * produces, passed last.
     */
    private final Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutBuilderProvider;

    /**
     * Stores the thirteen arguments unchanged; since no provider is called here, a failing
     * dependency only surfaces when get() runs.
     */
    public LayoutFactory(TopicLayoutActivityDependenciesModule module,
                         Provider<Application> applicationProvider,
                         Provider<TopicLayoutActivity> activityProvider,
                         Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                         Provider<AppSubcomponent> appSubcomponentProvider,
                         Provider<ActivitySubcomponent> activitySubcomponentProvider,
                         Provider<PersonalizationComponent> personalizationComponentProvider,
                         Provider<CastComponent> castComponentProvider,
                         Provider<ShareApplicationData> toolbarProvider,
                         Provider<DeepLinkRouter> deeplinkProvider,
                         Provider<ActionLabeler> personalizationProvider,
                         Provider<ActivityBackStackMonitor> telxProvider,
                         Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutBuilderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.activitySubcomponentProvider = activitySubcomponentProvider;
        this.personalizationComponentProvider = personalizationComponentProvider;
        this.castComponentProvider = castComponentProvider;
        this.toolbarProvider = toolbarProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.personalizationProvider = personalizationProvider;
        this.telxProvider = telxProvider;
        this.layoutBuilderProvider = layoutBuilderProvider;
    }

    /**
     * Static alias for the constructor that forwards all thirteen arguments in unchanged order, so
     * callers can build the factory without calling new.
     */
    public static LayoutFactory create(TopicLayoutActivityDependenciesModule module,
                                       Provider<Application> applicationProvider,
                                       Provider<TopicLayoutActivity> activityProvider,
                                       Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                       Provider<AppSubcomponent> appSubcomponentProvider,
                                       Provider<ActivitySubcomponent> activitySubcomponentProvider,
                                       Provider<PersonalizationComponent> personalizationComponentProvider,
                                       Provider<CastComponent> castComponentProvider,
                                       Provider<ShareApplicationData> toolbarProvider,
                                       Provider<DeepLinkRouter> deeplinkProvider,
                                       Provider<ActionLabeler> personalizationProvider,
                                       Provider<ActivityBackStackMonitor> telxProvider,
                                       Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutBuilderProvider) {
        return new LayoutFactory(module, applicationProvider, activityProvider, serviceSubcomponentProvider, appSubcomponentProvider,
                activitySubcomponentProvider, personalizationComponentProvider, castComponentProvider, toolbarProvider, deeplinkProvider, personalizationProvider,
                telxProvider, layoutBuilderProvider);
    }

    /**
     * Takes already-resolved values instead of providers, so it can be called directly with ready
     * objects; its parameter order is the order in which provideEntityLayout receives them.
     */
    public static EntityLayoutDependencies proxyProvideLayout(TopicLayoutActivityDependenciesModule module,
                                                              Application app,
                                                              TopicLayoutActivity activity,
                                                              ServiceSubcomponent serviceSubcomponent,
                                                              AppSubcomponent appSubcomponent,
                                                              ActivitySubcomponent activitySubcomponent,
                                                              PersonalizationComponent personalizationComponent,
                                                              CastComponent castComponent,
                                                              ShareApplicationData toolbar,
                                                              DeepLinkRouter deeplink,
                                                              ActionLabeler personalization,
                                                              ActivityBackStackMonitor telx,
                                                              EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies layoutBuilder) {
        // Rejects a null EntityLayoutDependencies from provideEntityLayout with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideEntityLayout(app, activity,
                serviceSubcomponent, appSubcomponent, activitySubcomponent, personalizationComponent,
                castComponent, toolbar, deeplink, personalization, telx, layoutBuilder));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Calls each of the twelve providers once, left to right from application to
        // layoutBuilder, before provideEntityLayout runs; a provider that throws stops the build
        // before the module is reached, and two get() calls mean twenty-four fetches and two
        // module calls.
        return proxyProvideLayout(module,
                applicationProvider.get(), activityProvider.get(),
                serviceSubcomponentProvider.get(), appSubcomponentProvider.get(), activitySubcomponentProvider.get(),
                personalizationComponentProvider.get(), castComponentProvider.get(), toolbarProvider.get(),
                deeplinkProvider.get(), personalizationProvider.get(),
                telxProvider.get(), layoutBuilderProvider.get());
    }
}
