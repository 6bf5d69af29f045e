/*
 * Supplies the Dagger bindings that assemble a topic layout screen from the hosting
 * TopicLayoutActivity. The Compose view dependencies wrap the topic lead binder in a header lambda
 * and take the activity's fragment manager. The entity layout dependencies then combine those view
 * dependencies with the arguments parsed from the activity's intent extras, plus repositories and
 * helpers taken from the service, app, activity, personalization and cast subcomponents.
 * Separately, a FeatureContext builder preset for this page feeds the telemetry node. Dagger
 * resolves the order itself: the header binder and the view dependencies must exist before the
 * layout dependencies, and the feature context builder must exist before the telemetry node.
 */
package com.evtetec.abcnews.entity.topic

import dagger.Module
import dagger.Provides

import android.app.Application
import androidx.compose.runtime.Composable
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.components.AbcTopicLeadComponentBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.abcnews.AbcTopicLeadComponentDetail
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

@Module
class TopicLayoutActivityDependenciesModule {
    @Provides
    fun provideEntityLayoutComposeViewDependencies(
        activity: TopicLayoutActivity,
        applicationTheme: CuentoApplicationThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        theme: LayoutThemeConfiguration,
        headerComponentBinder: AbcTopicLeadComponentBinder
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        // Only topic lead details with non-blank text get the header rendered
        val componentBinderFactory: @Composable (ComponentData<*>, (ComponentAction) -> Unit) -> Unit = { componentData, _ ->
            val detail = componentData.detail as? AbcTopicLeadComponentDetail
            if (detail != null && !detail.title.isBlank()) {
                // The unchecked cast cannot fail here because the safe cast above already
                // confirmed the detail type. The action callback is ignored (the underscore
                // parameter), so Render is called without any way to report actions back to the
                // layout.
                @Suppress("UNCHECKED_CAST")
                headerComponentBinder.Render(componentData as ComponentData<AbcTopicLeadComponentDetail>)
            }
        }

        // The fragment manager comes from this activity instance, so these view dependencies only
        // stay valid for that activity's lifetime.
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            customThemeConfiguration = customTheme,
            header = componentBinderFactory,
            fragmentManager = activity.supportFragmentManager,
        )
    }

    /**
     * Without a scope annotation, Dagger runs this method again for each injection, so every
     * request gets a new binder rather than a shared one.
     */
    @Provides
    fun provideHeaderComponentBinder(): AbcTopicLeadComponentBinder = AbcTopicLeadComponentBinder()

    /**
     * Binds ActionLabeler to a resolver that builds its labels through StringHelper.
     * provideEntityLayout consumes it through a plain function value.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler =
        PersonalizationMessageResolver(stringHelper)

    @Provides
    fun provideEntityLayout(
        application: Application,
        activity: TopicLayoutActivity,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        castSubcomponent: CastComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        personalizationMessaging: ActionLabeler,
        backStackMonitor: ActivityBackStackMonitor,
        composeViewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies {
        // If the activity was started without extras, requireNotNull throws
        // IllegalArgumentException and no layout dependencies are produced. Otherwise the bundle
        // is converted into the layout's arguments.
        val arguments = requireNotNull(activity.intent.extras).toEntityLayoutArguments()
        // A configuration with default values, which this module never customises.
        val configuration = EntityLayoutConfiguration()

        // The activity fills both the activity and viewModelStoreOwner slots, so view models are
        // tied to this topic screen. Every repository is read from an injected subcomponent at
        // provide time.
        return EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = activity,
            arguments = arguments,
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = configuration,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            repository = serviceSubcomponent.topicLayoutSource(),
            homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsPreferenceRepository(),
            defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
            updateComponentDataWithContent = personalizationSubcomponent.mapper,
            entitlementRepository = serviceSubcomponent.entitlementRepository(),
            identityRepository = serviceSubcomponent.identityRepository(),
            personalizationMessageFunction = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            castViewInflater = castSubcomponent.castTelemetry,
            backStackMonitor = backStackMonitor,
            toolbarHelper = ActivityToolbarHelper(activity),
            viewDependencies = composeViewDependencies
        )
    }

    /**
     * Each call returns a fresh builder preset with page name "topic" and media placement
     * "inline". Callers may add further fields before it is built.
     */
    @Provides
    fun provideFeatureContextBuilder(): FeatureContext.Builder =
        FeatureContext.Builder()
            .setPageName("topic")
            .setMediaPlacement("inline")

    /**
     * The lambda defers build() until BuilderContextNode invokes it, so any fields set on this
     * same builder instance before that point are included in the context.
     */
    @Provides
    fun provideTelemetry(telemetrySubcomponent: AppSubcomponent, featureContextBuilder: FeatureContext.Builder): EventChainNode =
        BuilderContextNode(telemetrySubcomponent.courier) { featureContextBuilder.build() }
}
