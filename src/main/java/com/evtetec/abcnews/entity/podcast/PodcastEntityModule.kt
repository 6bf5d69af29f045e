/*
 * Wires the podcast entity screen for Dagger. The compose view dependencies combine the three
 * theme configurations with a header lambda that draws only podcast lead details, and they are
 * then handed to the EntityLayoutDependencies. That object gathers the activity, its intent
 * arguments, the podcast layout source and the personalization, service, telemetry and cast pieces
 * taken from several subcomponents. Telemetry for the screen goes through an event node whose
 * context is built from a FeatureContext builder tagged with the page name "podcast".
 */
package com.evtetec.abcnews.entity.podcast

import dagger.Module
import dagger.Provides

import android.app.Application
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.components.AbcPodcastLeadComponentBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.abcnews.podcast.PodcastLeadComponentDetail
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

@Module
class PodcastEntityModule {
    /**
     * The header lambda ignores its second argument, and for any detail type other than the
     * podcast lead it draws nothing.
     */
    @Provides
    fun createComposeViewDependencies(
        activity: PodcastEntityActivity,
        applicationTheme: CuentoApplicationThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        theme: LayoutThemeConfiguration,
        headerComponentBinder: AbcPodcastLeadComponentBinder,
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies =
        EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            customThemeConfiguration = customTheme,
            header = { data, _ ->
                // Only podcast lead details are drawn by the header binder.
                if (data.detail is PodcastLeadComponentDetail) {
                    // Generics are erased, so this cast checks only the ComponentData type. The
                    // is-check on detail just above is what keeps Render from being handed another
                    // kind of detail.
                    headerComponentBinder.Render(data as ComponentData.StandardComponentData<PodcastLeadComponentDetail>)
                }
            },
            fragmentManager = activity.supportFragmentManager,
        )

    /**
     * There is no scope annotation, so Dagger calls this each time a binder is requested.
     */
    @Provides
    fun provideHeaderComponentBinder() = AbcPodcastLeadComponentBinder()

    /**
     * The resolver is bound to the ActionLabeler type, so provideEntityLayoutViewModel can take it
     * by that interface and forward its label call through a lambda.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler =
        PersonalizationMessageResolver(stringHelper = stringHelper)

    /**
     * requireNotNull throws IllegalArgumentException when the activity's intent has no extras, so
     * the screen cannot be built without its arguments. The activity acts as both the activity and
     * the view model store owner. The layout repository is
     * serviceSubcomponent.podcastLayoutSource(), while every personalization repository and helper
     * is read from its subcomponent when this method runs. Several parameter names differ from the
     * subcomponent members they receive, for example the progress repository from
     * settingsRepository. Each of these is passed through unchanged.
     */
    @Provides
    fun provideEntityLayoutViewModel(
        application: Application,
        activity: PodcastEntityActivity,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        castSubcomponent: CastComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        personalizationMessaging: ActionLabeler,
        backStackMonitor: ActivityBackStackMonitor,
        composeViewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies,
    ): EntityLayoutDependencies =
        EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = activity,
            arguments = requireNotNull(activity.intent.extras).toEntityLayoutArguments(),
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            // Configuration
            configuration =
                EntityLayoutConfiguration(
                    allowSwipeBetweenSections = true,
                ),
            // Courier
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            // Dependencies
            repository = serviceSubcomponent.podcastLayoutSource(),
            // Fragment Factories
            homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
            // Personalization Repositories
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
            defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
            updateComponentDataWithContent = personalizationSubcomponent.mapper,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            identityRepository = serviceSubcomponent.oneIdRepository(),
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
            // Cast
            castViewInflater = castSubcomponent.castTelemetry,
            backStackMonitor = backStackMonitor,
            toolbarHelper = ActivityToolbarHelper(activity),
            viewDependencies = composeViewDependencies,
        )

    /**
     * Returns the builder itself, not a built FeatureContext, because provideTelemetryCourier asks
     * for FeatureContext.Builder and builds from it later. The page name is fixed to "podcast".
     */
    @Provides
    fun provideFeatureContextBuilder() =
        FeatureContext.Builder()
            .setPageName(pageName = "podcast")

    /**
     * Wraps the app-level courier in a BuilderContextNode that gets its context from the lambda
     * below.
     */
    @Provides
    fun provideTelemetryCourier(
        telemetrySubcomponent: AppSubcomponent,
        featureContextBuilder: FeatureContext.Builder,
    ): EventChainNode =
        BuilderContextNode(telemetrySubcomponent.courier) {
            // build() runs inside the lambda rather than at provision time, so it happens whenever
            // the node invokes the lambda and uses the builder's state at that moment.
            featureContextBuilder.build()
        }
}
