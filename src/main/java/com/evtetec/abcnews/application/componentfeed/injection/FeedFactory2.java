package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeFeed.ComposeViewDependencies;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.view.ComponentFeedEventSource;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.card.personalization.StateKey.StateBinder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds ComponentFeedDependencies2 through ComponentFeedDependenciesModule2. FeedScreenFactory
 * builds the same type through ComponentFeedInjectionModule with five fewer inputs: no
 * ComponentDataRepository, ComponentFeedEventSource, string subject stream,
 * ComponentUpdateSubscriber or action handler list.
 */
public final class FeedFactory2 implements Factory<ComponentFeedDependencies> {
    private final ComponentFeedDependenciesModule2 module;

    /**
     * Field names do not match their types. For example, settings holds a ServiceSubcomponent,
     * featureFlags an ActivitySubcomponent, resources a PreferencesSubcomponent and feedView a
     * ComponentFeedConfiguration. Wire by the type parameter, not the name.
     */
    private final Provider<Application> application;

    private final Provider<AppCompatActivity> activity;

    private final Provider<ComponentFeedFragment> feedConfig;

    private final Provider<AppSubcomponent> session;

    private final Provider<ServiceSubcomponent> settings;

    private final Provider<ActivitySubcomponent> featureFlags;

    private final Provider<PersonalizationComponent> personalizationRepository;

    private final Provider<PreferencesSubcomponent> resources;

    private final Provider<ComponentFeedSubcomponent> dataSource;

    private final Provider<ShareApplicationData> toolbarModel;

    private final Provider<DeepLinkRouter> deepLinkExecutor;

    /**
     * ViewModelRepositoryFactory is one source of this ComponentDataRepository.
     */
    private final Provider<ComponentDataRepository> feedRepository;

    private final Provider<DeepLinkBuilder> navigator;

    private final Provider<ComponentFeedConfiguration> feedView;

    private final Provider<StateBinder> personalizationCard;

    private final Provider<ComponentConfigurationContextDependencies> feedCallbacks;

    private final Provider<EventChainNode> courier;

    private final Provider<ComponentFeedEventSource> viewState;

    private final Provider<ComposeViewDependencies> feedStyle;

    private final Provider<io.reactivex.subjects.Subject<String>> subjectStream;

    /**
     * ComponentUpdatesFactory and ComponentUpdatesSourceFactory both produce this type, each from
     * a different module.
     */
    private final Provider<ComponentUpdateSubscriber> componentUpdates;

    /**
     * The handler list is injected whole. Its contents and order are set by whatever binds
     * List<ComponentActionHandler<?>>, not here.
     */
    private final Provider<List<ComponentActionHandler<?>>> actionProcessors;

    /**
     * Stores each provider as given and calls none of them, so constructing the factory creates no
     * dependency.
     */
    public FeedFactory2(ComponentFeedDependenciesModule2 module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> feedConfig, Provider<AppSubcomponent> session, Provider<ServiceSubcomponent> settings, Provider<ActivitySubcomponent> featureFlags, Provider<PersonalizationComponent> personalizationRepository, Provider<PreferencesSubcomponent> resources, Provider<ComponentFeedSubcomponent> dataSource, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<ComponentDataRepository> feedRepository, Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> feedView, Provider<StateBinder> personalizationCard, Provider<ComponentConfigurationContextDependencies> feedCallbacks, Provider<EventChainNode> courier, Provider<ComponentFeedEventSource> viewState, Provider<ComposeViewDependencies> feedStyle, Provider<io.reactivex.subjects.Subject<String>> subjectStream, Provider<ComponentUpdateSubscriber> componentUpdates, Provider<List<ComponentActionHandler<?>>> actionProcessors) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.feedConfig = feedConfig;
        this.session = session;
        this.settings = settings;
        this.featureFlags = featureFlags;
        this.personalizationRepository = personalizationRepository;
        this.resources = resources;
        this.dataSource = dataSource;
        this.toolbarModel = toolbarModel;
        this.deepLinkExecutor = deepLinkExecutor;
        this.feedRepository = feedRepository;
        this.navigator = navigator;
        this.feedView = feedView;
        this.personalizationCard = personalizationCard;
        this.feedCallbacks = feedCallbacks;
        this.courier = courier;
        this.viewState = viewState;
        this.feedStyle = feedStyle;
        this.subjectStream = subjectStream;
        this.componentUpdates = componentUpdates;
        this.actionProcessors = actionProcessors;
    }

    /**
     * Static creator with the same parameter order as the constructor. Keep both in step when
     * adding an input.
     */
    public static FeedFactory2 create(ComponentFeedDependenciesModule2 module, Provider<Application> application, Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> feedConfig, Provider<AppSubcomponent> session, Provider<ServiceSubcomponent> settings, Provider<ActivitySubcomponent> featureFlags, Provider<PersonalizationComponent> personalizationRepository, Provider<PreferencesSubcomponent> resources, Provider<ComponentFeedSubcomponent> dataSource, Provider<ShareApplicationData> toolbarModel, Provider<DeepLinkRouter> deepLinkExecutor, Provider<ComponentDataRepository> feedRepository, Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> feedView, Provider<StateBinder> personalizationCard, Provider<ComponentConfigurationContextDependencies> feedCallbacks, Provider<EventChainNode> courier, Provider<ComponentFeedEventSource> viewState, Provider<ComposeViewDependencies> feedStyle, Provider<io.reactivex.subjects.Subject<String>> subjectStream, Provider<ComponentUpdateSubscriber> componentUpdates, Provider<List<ComponentActionHandler<?>>> actionProcessors) {
        return new FeedFactory2(module, application, activity, feedConfig, session, settings, featureFlags, personalizationRepository, resources, dataSource, toolbarModel, deepLinkExecutor, feedRepository, navigator, feedView, personalizationCard, feedCallbacks, courier, viewState, feedStyle, subjectStream, componentUpdates, actionProcessors);
    }

    /**
     * Arguments reach provideComponentFeedViewModel in declared order. All 22 dependency types are
     * distinct, so a swapped pair fails to compile instead of silently misrouting. That holds only
     * while no two parameters share a type.
     */
    public static ComponentFeedDependencies provideFeed(ComponentFeedDependenciesModule2 module, Application application, AppCompatActivity activity, ComponentFeedFragment feedConfig, AppSubcomponent session, ServiceSubcomponent settings, ActivitySubcomponent featureFlags, PersonalizationComponent personalizationRepository, PreferencesSubcomponent resources, ComponentFeedSubcomponent dataSource, ShareApplicationData toolbarModel, DeepLinkRouter deepLinkExecutor, ComponentDataRepository feedRepository, DeepLinkBuilder navigator, ComponentFeedConfiguration feedView, StateBinder personalizationCard, ComponentConfigurationContextDependencies feedCallbacks, EventChainNode courier, ComponentFeedEventSource viewState, ComposeViewDependencies feedStyle, io.reactivex.subjects.Subject<String> subjectStream, ComponentUpdateSubscriber componentUpdates, List<ComponentActionHandler<?>> actionProcessors) {
        return Preconditions.checkNotNullFromProvides(module.provideComponentFeedViewModel(application, activity, feedConfig, session, settings, featureFlags, personalizationRepository, resources, dataSource, toolbarModel, deepLinkExecutor, feedRepository, navigator, feedView, personalizationCard, feedCallbacks, courier, viewState, feedStyle, subjectStream, componentUpdates, actionProcessors));
    }

    @Override
    public ComponentFeedDependencies get() {
        return provideFeed(module, application.get(), activity.get(), feedConfig.get(), session.get(), settings.get(), featureFlags.get(), personalizationRepository.get(), resources.get(), dataSource.get(), toolbarModel.get(), deepLinkExecutor.get(), feedRepository.get(), navigator.get(), feedView.get(), personalizationCard.get(), feedCallbacks.get(), courier.get(), viewState.get(), feedStyle.get(), subjectStream.get(), componentUpdates.get(), actionProcessors.get());
    }
}
