/*
 * Assembles the EntityLayoutDependencies for an ArticleEntityActivity by passing fourteen
 * dependencies to ArticleLayoutModule.provideEntityLayoutHandler. The constructor and create only
 * store the Providers, and nothing is resolved until get(). get() calls every Provider, then hands
 * the values to the static provideArticleEntityLayout, which forwards them to the module and
 * null-checks the result. Callers that already hold the values can call provideArticleEntityLayout
 * directly and skip the Providers.
 */
package com.evtetec.abcnews.article.layout;

import android.app.Application;
import android.content.SharedPreferences;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.article.ArticleEntityActivity;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleEntityLayoutProvider implements Factory<EntityLayoutDependencies> {
    /**
     * Field order differs from both the constructor order and the call order in get(). Only the
     * argument order in get() and provideArticleEntityLayout has to match the module method.
     */
    private final Provider<ArticleEntityActivity> activity;
    private final Provider<ActionLabeler> actionLabeler;
    private final Provider<EntityLayoutConfiguration> entityLayoutConfiguration;
    private final Provider<Application> application;
    private final Provider<DeepLinkRouter> deepLinkRouter;
    private final Provider<SharedPreferences> sharedPreferences;
    private final Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependencies;
    private final Provider<ShareApplicationData> shareApplicationData;
    private final Provider<ActivityBackStackMonitor> activityBackStackMonitor;
    /**
     * The service, app, activity, personalization and cast components are passed as whole objects,
     * so the module chooses which of their members it uses.
     */
    private final Provider<ActivitySubcomponent> activitySubcomponent;
    /**
     * The module is held directly rather than through a Provider, so the same module object serves
     * every get().
     */
    private final ArticleLayoutModule module;
    private final Provider<ServiceSubcomponent> serviceSubcomponent;
    private final Provider<AppSubcomponent> appSubcomponent;
    private final Provider<PersonalizationComponent> personalizationComponent;
    private final Provider<CastComponent> castComponent;

    /**
     * Stores each argument without calling it, so building this factory never triggers any
     * dependency. A null Provider fails only later, when get() calls it.
     */
    public ArticleEntityLayoutProvider(ArticleLayoutModule module, Provider<Application> application, Provider<ArticleEntityActivity> activity, Provider<ServiceSubcomponent> serviceSubcomponent, Provider<AppSubcomponent> appSubcomponent, Provider<ActivitySubcomponent> activitySubcomponent, Provider<PersonalizationComponent> personalizationComponent, Provider<CastComponent> castComponent, Provider<DeepLinkRouter> deepLinkRouter, Provider<ShareApplicationData> shareApplicationData, Provider<ActionLabeler> actionLabeler, Provider<SharedPreferences> sharedPreferences, Provider<EntityLayoutConfiguration> entityLayoutConfiguration, Provider<ActivityBackStackMonitor> activityBackStackMonitor, Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependencies) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.serviceSubcomponent = serviceSubcomponent;
        this.appSubcomponent = appSubcomponent;
        this.activitySubcomponent = activitySubcomponent;
        this.personalizationComponent = personalizationComponent;
        this.castComponent = castComponent;
        this.deepLinkRouter = deepLinkRouter;
        this.shareApplicationData = shareApplicationData;
        this.actionLabeler = actionLabeler;
        this.sharedPreferences = sharedPreferences;
        this.entityLayoutConfiguration = entityLayoutConfiguration;
        this.activityBackStackMonitor = activityBackStackMonitor;
        this.composeViewDependencies = composeViewDependencies;
    }

    /**
     * Takes the same fifteen arguments in the same order as the constructor and adds no checks.
     */
    public static ArticleEntityLayoutProvider create(ArticleLayoutModule module, Provider<Application> application, Provider<ArticleEntityActivity> activity, Provider<ServiceSubcomponent> serviceSubcomponent, Provider<AppSubcomponent> appSubcomponent, Provider<ActivitySubcomponent> activitySubcomponent, Provider<PersonalizationComponent> personalizationComponent, Provider<CastComponent> castComponent, Provider<DeepLinkRouter> deepLinkRouter, Provider<ShareApplicationData> shareApplicationData, Provider<ActionLabeler> actionLabeler, Provider<SharedPreferences> sharedPreferences, Provider<EntityLayoutConfiguration> entityLayoutConfiguration, Provider<ActivityBackStackMonitor> activityBackStackMonitor, Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependencies) {
        return new ArticleEntityLayoutProvider(module, application, activity, serviceSubcomponent, appSubcomponent, activitySubcomponent, personalizationComponent, castComponent, deepLinkRouter, shareApplicationData, actionLabeler, sharedPreferences, entityLayoutConfiguration, activityBackStackMonitor, composeViewDependencies);
    }

    /**
     * Forwards its fourteen values unchanged to provideEntityLayoutHandler in this parameter
     * order. A null EntityLayoutDependencies from the module throws NullPointerException here
     * instead of being injected.
     */
    public static EntityLayoutDependencies provideArticleEntityLayout(ArticleLayoutModule module, Application application, ArticleEntityActivity activity, ServiceSubcomponent serviceSubcomponent, AppSubcomponent appSubcomponent, ActivitySubcomponent activitySubcomponent, PersonalizationComponent personalizationComponent, CastComponent castComponent, DeepLinkRouter deepLinkRouter, ShareApplicationData shareApplicationData, ActionLabeler actionLabeler, SharedPreferences sharedPreferences, EntityLayoutConfiguration entityLayoutConfiguration, ActivityBackStackMonitor activityBackStackMonitor, EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies composeViewDependencies) {
        return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutHandler(application, activity, serviceSubcomponent, appSubcomponent, activitySubcomponent, personalizationComponent, castComponent, deepLinkRouter, shareApplicationData, actionLabeler, sharedPreferences, entityLayoutConfiguration, activityBackStackMonitor, composeViewDependencies));
    }

    /**
     * Java evaluates arguments left to right, so the Providers are called in order, from
     * application and activity through to composeViewDependencies. If one throws, the later
     * Providers are not called and the module is never reached. Each call resolves all fourteen
     * again, so whether repeated get() calls share instances depends on how each dependency is
     * scoped.
     */
    @Override
    public EntityLayoutDependencies get() {
        return provideArticleEntityLayout(module, application.get(), activity.get(), serviceSubcomponent.get(), appSubcomponent.get(), activitySubcomponent.get(), personalizationComponent.get(), castComponent.get(), deepLinkRouter.get(), shareApplicationData.get(), actionLabeler.get(), sharedPreferences.get(), entityLayoutConfiguration.get(), activityBackStackMonitor.get(), composeViewDependencies.get());
    }
}
