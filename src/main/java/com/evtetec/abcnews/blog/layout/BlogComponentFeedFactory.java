/*
 * Assembles the blog feed's ComponentFeedDependencies, the widest binding here, by passing
 * seventeen resolved values to the module's provideComponentFeedDependencies. Three of these
 * inputs are types built by other bindings in this package: the ComponentFeedConfiguration type
 * that BlogComponentViewFactory produces, the ComposeViewDependencies from
 * BlogComponentBindingFactory and the handler list from BlogActionProcessorsFactory. Those
 * bindings must therefore resolve before this one can be built. get resolves every provider in
 * declaration order and calls the static provideComponentFeed, which throws a NullPointerException
 * if the module returns null.
 */
package com.evtetec.abcnews.blog.layout;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BlogComponentFeedFactory implements Factory<ComponentFeedDependencies> {
    /**
     * Held directly and shared by every get call.
     */
    private final BlogLayoutComponentFeedDependenciesModule module;
    private final Provider<Application> application;
    private final Provider<AppCompatActivity> activity;
    private final Provider<ComponentFeedFragment> componentFeed;
    /**
     * Each provider is tied to its slot by type, not by field name. This one yields an
     * AppSubcomponent, which is passed fourth to the module.
     */
    private final Provider<AppSubcomponent> dataSource;
    private final Provider<ServiceSubcomponent> injection;
    private final Provider<ActivitySubcomponent> serviceLocator;
    private final Provider<PersonalizationComponent> personalizationRepository;
    private final Provider<ComponentUpdateSubscriber> componentUpdates;
    private final Provider<PreferencesSubcomponent> cacheStore;
    private final Provider<ComponentFeedSubcomponent> sessionStore;
    private final Provider<ShareApplicationData> toolbarModel;
    private final Provider<DeepLinkRouter> deepLinkExecutor;
    private final Provider<DeepLinkBuilder> navigator;
    private final Provider<ComponentFeedConfiguration> componentView;
    /**
     * Yields an EventChainNode, which is passed fifteenth to the module.
     */
    private final Provider<EventChainNode> theme;
    /**
     * Yields the ComposeViewDependencies that BlogComponentBindingFactory builds.
     */
    private final Provider<ComposeViewDependencies> componentBinding;
    /**
     * Yields the handler list from BlogActionProcessorsFactory; an empty list is forwarded as is.
     */
    private final Provider<List<ComponentActionHandler<?>>> actionProcessors;

    /**
     * Only stores the module and the seventeen providers. The declared types all differ, so
     * passing two of them in swapped positions fails to compile unless one type is assignable to
     * the other.
     */
    public BlogComponentFeedFactory(BlogLayoutComponentFeedDependenciesModule module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> componentFeed, Provider<AppSubcomponent> dataSource, Provider<ServiceSubcomponent> injection, Provider<ActivitySubcomponent> serviceLocator, Provider<PersonalizationComponent> personalizationRepository, Provider<ComponentUpdateSubscriber> componentUpdates, Provider<PreferencesSubcomponent> cacheStore, Provider<ComponentFeedSubcomponent> sessionStore, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> componentView, Provider<EventChainNode> theme, Provider<ComposeViewDependencies> componentBinding, Provider<List<ComponentActionHandler<?>>> actionProcessors) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.componentFeed = componentFeed;
        this.dataSource = dataSource;
        this.injection = injection;
        this.serviceLocator = serviceLocator;
        this.personalizationRepository = personalizationRepository;
        this.componentUpdates = componentUpdates;
        this.cacheStore = cacheStore;
        this.sessionStore = sessionStore;
        this.toolbarModel = toolbarModel;
        this.deepLinkExecutor = deepLinkExecutor;
        this.navigator = navigator;
        this.componentView = componentView;
        this.theme = theme;
        this.componentBinding = componentBinding;
        this.actionProcessors = actionProcessors;
    }

    public static BlogComponentFeedFactory create(BlogLayoutComponentFeedDependenciesModule module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> componentFeed, Provider<AppSubcomponent> dataSource, Provider<ServiceSubcomponent> injection, Provider<ActivitySubcomponent> serviceLocator, Provider<PersonalizationComponent> personalizationRepository, Provider<ComponentUpdateSubscriber> componentUpdates, Provider<PreferencesSubcomponent> cacheStore, Provider<ComponentFeedSubcomponent> sessionStore, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> componentView, Provider<EventChainNode> theme, Provider<ComposeViewDependencies> componentBinding, Provider<List<ComponentActionHandler<?>>> actionProcessors) {
        return new BlogComponentFeedFactory(module, application, activity, componentFeed, dataSource, injection, serviceLocator, personalizationRepository, componentUpdates, cacheStore, sessionStore, toolbarModel, deepLinkExecutor, navigator, componentView, theme, componentBinding, actionProcessors);
    }

    /**
     * Static entry point for callers that already hold resolved values. It forwards the seventeen
     * values in the same order and turns a null result from the module into a
     * NullPointerException.
     */
    public static ComponentFeedDependencies provideComponentFeed(BlogLayoutComponentFeedDependenciesModule instance, Application application, AppCompatActivity activity, ComponentFeedFragment componentFeed, AppSubcomponent dataSource, ServiceSubcomponent injection, ActivitySubcomponent serviceLocator, PersonalizationComponent personalizationRepository, ComponentUpdateSubscriber componentUpdates, PreferencesSubcomponent cacheStore, ComponentFeedSubcomponent sessionStore, ShareApplicationData toolbarModel, DeepLinkRouter deepLinkExecutor, DeepLinkBuilder navigator, ComponentFeedConfiguration componentView, EventChainNode theme, ComposeViewDependencies componentBinding, List<ComponentActionHandler<?>> actionProcessors) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedDependencies(application, activity, componentFeed, dataSource, injection, serviceLocator, personalizationRepository, componentUpdates, cacheStore, sessionStore, toolbarModel, deepLinkExecutor, navigator, componentView, theme, componentBinding, actionProcessors));
    }

    /**
     * Requests all seventeen values on every call, left to right. If deepLinkExecutor throws, for
     * example, then navigator, componentView, theme, componentBinding and actionProcessors are
     * never requested and the module is not called. Because componentBinding and actionProcessors
     * are resolved here, each call can also trigger the work of the bindings behind them.
     */
    @Override
    public ComponentFeedDependencies get() {
        return provideComponentFeed(module, application.get(), activity.get(), componentFeed.get(), dataSource.get(), injection.get(), serviceLocator.get(), personalizationRepository.get(), componentUpdates.get(), cacheStore.get(), sessionStore.get(), toolbarModel.get(), deepLinkExecutor.get(), navigator.get(), componentView.get(), theme.get(), componentBinding.get(), actionProcessors.get());
    }
}
