/*
 * Supplies the EntityLayoutDependencies for the blog layout by passing thirteen resolved values to
 * the module's createLayoutViewModel. The activity input is a BlogLayoutActivity rather than a
 * general activity type, and the compose input is an EntityLayoutComposeViewDependencies. The
 * constructor only stores the providers, so none of the thirteen is requested until get. get
 * resolves each provider in declaration order and hands the values to the static
 * provideBlogLayout, which throws a NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.blog.layout;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.layout.blog.BlogLayoutActivity;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogLayoutFactory implements Factory<EntityLayoutDependencies> {
    /**
     * A BlogLayoutModule instance held directly; the other bindings in this package use different
     * module types.
     */
    private final BlogLayoutModule module;
    private final Provider<Application> application;
    /**
     * Yields a BlogLayoutActivity, which comes second in the module's argument list after the
     * Application.
     */
    private final Provider<BlogLayoutActivity> activity;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    /**
     * Each provider is tied to its slot by type, not by field name. This one yields an
     * AppSubcomponent, fourth in the module call.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;
    /**
     * Yields an ActivitySubcomponent, fifth in the module call.
     */
    private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;
    private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;
    /**
     * Yields the ActionLabeler, which BlogComponentBindingFactory also takes.
     */
    private final Provider<ActionLabeler> personalization;
    private final Provider<CastComponent> castSubcomponentProvider;
    private final Provider<ShareApplicationData> shareApplicationDataProvider;
    private final Provider<DeepLinkRouter> deepLinkFactoryProvider;
    private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;
    /**
     * Yields the EntityLayoutComposeViewDependencies; nothing in this class builds that value.
     */
    private final Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider;
    /**
     * Yields the StringHelper, the last argument. BlogVideoCardsFactory takes the same type.
     */
    private final Provider<StringHelper> stringHelperProvider;

    /**
     * Only assigns the fields. The thirteen declared types all differ, so a swap between two of
     * them fails to compile unless one type is assignable to the other.
     */
    public BlogLayoutFactory(BlogLayoutModule module, Provider<Application> application, Provider<BlogLayoutActivity> activity, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider, Provider<ActionLabeler> personalization, Provider<CastComponent> castSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider, Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider, Provider<StringHelper> stringHelperProvider) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
        this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;
        this.personalization = personalization;
        this.castSubcomponentProvider = castSubcomponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkFactoryProvider = deepLinkFactoryProvider;
        this.backStackMonitorProvider = backStackMonitorProvider;
        this.composeViewDependenciesProvider = composeViewDependenciesProvider;
        this.stringHelperProvider = stringHelperProvider;
    }

    public static BlogLayoutFactory create(BlogLayoutModule module, Provider<Application> application, Provider<BlogLayoutActivity> activity, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider, Provider<PersonalizationComponent> personalizationSubcomponentProvider, Provider<ActionLabeler> personalization, Provider<CastComponent> castSubcomponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider, Provider<EntityLayoutComposeViewDependencies> composeViewDependenciesProvider, Provider<StringHelper> stringHelperProvider) {
        return new BlogLayoutFactory(module, application, activity, serviceSubcomponentProvider, telemetrySubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, personalization, castSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, backStackMonitorProvider, composeViewDependenciesProvider, stringHelperProvider);
    }

    /**
     * Forwards the thirteen values unchanged and in the same order to createLayoutViewModel, so
     * callers that already hold resolved values can skip the providers. A null result from the
     * module becomes a NullPointerException.
     */
    public static EntityLayoutDependencies provideBlogLayout(BlogLayoutModule instance, Application application, BlogLayoutActivity activity, ServiceSubcomponent serviceSubcomponentProvider, AppSubcomponent telemetrySubcomponentProvider, ActivitySubcomponent fragmentFactorySubcomponentProvider, PersonalizationComponent personalizationSubcomponentProvider, ActionLabeler personalization, CastComponent castSubcomponentProvider, ShareApplicationData shareApplicationDataProvider, DeepLinkRouter deepLinkFactoryProvider, ActivityBackStackMonitor backStackMonitorProvider, EntityLayoutComposeViewDependencies composeViewDependenciesProvider, StringHelper stringHelperProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createLayoutViewModel(application, activity, serviceSubcomponentProvider, telemetrySubcomponentProvider, fragmentFactorySubcomponentProvider, personalizationSubcomponentProvider, personalization, castSubcomponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, backStackMonitorProvider, composeViewDependenciesProvider, stringHelperProvider));
    }

    /**
     * Asks every provider again on each call, left to right. A provider that throws stops the
     * rest, and the module is not called. For example, if castSubcomponentProvider throws, the
     * share data, deep-link router, back-stack monitor, compose dependencies and string helper are
     * never requested.
     */
    @Override
    public EntityLayoutDependencies get() {
        return provideBlogLayout(module, application.get(), activity.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(), personalization.get(), castSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkFactoryProvider.get(), backStackMonitorProvider.get(), composeViewDependenciesProvider.get(), stringHelperProvider.get());
    }
}
