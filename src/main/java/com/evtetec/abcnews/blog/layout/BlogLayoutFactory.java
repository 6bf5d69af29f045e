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

/**
 * Builds the EntityLayoutDependencies for BlogLayoutActivity through
 * BlogLayoutModule.createLayoutViewModel. Its inputs are the application and activity, the
 * subcomponents, personalization, the cast component, share data, the deep link router, the
 * back-stack monitor, the compose view dependencies and a StringHelper.
 */
public final class BlogLayoutFactory implements Factory<EntityLayoutDependencies> {
    private final BlogLayoutModule module;
    private final Provider<Application> application;
    /**
     * This is typed as BlogLayoutActivity rather than AppCompatActivity as in the feed factories.
     * Its provider must therefore supply that concrete activity type.
     */
    private final Provider<BlogLayoutActivity> activity;
    private final Provider<ServiceSubcomponent> injection;
    private final Provider<AppSubcomponent> dataSource;
    private final Provider<ActivitySubcomponent> serviceLocator;
    private final Provider<PersonalizationComponent> personalizationRepository;
    private final Provider<ActionLabeler> personalization;
    /**
     * Despite its name, this supplies a CastComponent. It is passed in the slot right after the
     * ActionLabeler.
     */
    private final Provider<CastComponent> layoutState;
    private final Provider<ShareApplicationData> toolbarModel;
    private final Provider<DeepLinkRouter> deepLinkExecutor;
    private final Provider<ActivityBackStackMonitor> telemetry;
    private final Provider<EntityLayoutComposeViewDependencies> layoutOptions;
    /**
     * This is the same StringHelper type that BlogVideoCardsFactory takes. It is the last argument
     * to createLayoutViewModel.
     */
    private final Provider<StringHelper> appWindow;

    public BlogLayoutFactory(BlogLayoutModule module, Provider<Application> application, Provider<BlogLayoutActivity> activity, Provider<ServiceSubcomponent> injection, Provider<AppSubcomponent> dataSource, Provider<ActivitySubcomponent> serviceLocator, Provider<PersonalizationComponent> personalizationRepository, Provider<ActionLabeler> personalization, Provider<CastComponent> layoutState, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<ActivityBackStackMonitor> telemetry, Provider<EntityLayoutComposeViewDependencies> layoutOptions, Provider<StringHelper> appWindow) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.injection = injection;
        this.dataSource = dataSource;
        this.serviceLocator = serviceLocator;
        this.personalizationRepository = personalizationRepository;
        this.personalization = personalization;
        this.layoutState = layoutState;
        this.toolbarModel = toolbarModel;
        this.deepLinkExecutor = deepLinkExecutor;
        this.telemetry = telemetry;
        this.layoutOptions = layoutOptions;
        this.appWindow = appWindow;
    }

    public static BlogLayoutFactory create(BlogLayoutModule module, Provider<Application> application, Provider<BlogLayoutActivity> activity, Provider<ServiceSubcomponent> injection, Provider<AppSubcomponent> dataSource, Provider<ActivitySubcomponent> serviceLocator, Provider<PersonalizationComponent> personalizationRepository, Provider<ActionLabeler> personalization, Provider<CastComponent> layoutState, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<ActivityBackStackMonitor> telemetry, Provider<EntityLayoutComposeViewDependencies> layoutOptions, Provider<StringHelper> appWindow) {
        return new BlogLayoutFactory(module, application, activity, injection, dataSource, serviceLocator, personalizationRepository, personalization, layoutState, toolbarModel, deepLinkExecutor, telemetry, layoutOptions, appWindow);
    }

    /**
     * Each of the thirteen arguments has its own declared type. When the module signature changes,
     * keep this list, the fields, the constructor, create and get() aligned with
     * createLayoutViewModel.
     */
    public static EntityLayoutDependencies provideBlogLayout(BlogLayoutModule instance, Application application, BlogLayoutActivity activity, ServiceSubcomponent injection, AppSubcomponent dataSource, ActivitySubcomponent serviceLocator, PersonalizationComponent personalizationRepository, ActionLabeler personalization, CastComponent layoutState, ShareApplicationData toolbarModel, DeepLinkRouter deepLinkExecutor, ActivityBackStackMonitor telemetry, EntityLayoutComposeViewDependencies layoutOptions, StringHelper appWindow) {
        return Preconditions.checkNotNullFromProvides(instance.createLayoutViewModel(application, activity, injection, dataSource, serviceLocator, personalizationRepository, personalization, layoutState, toolbarModel, deepLinkExecutor, telemetry, layoutOptions, appWindow));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Resolves every provider on each call. The layout dependencies are not cached here.
        return provideBlogLayout(module, application.get(), activity.get(), injection.get(), dataSource.get(), serviceLocator.get(), personalizationRepository.get(), personalization.get(), layoutState.get(), toolbarModel.get(), deepLinkExecutor.get(), telemetry.get(), layoutOptions.get(), appWindow.get());
    }
}
