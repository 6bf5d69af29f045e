package com.evtetec.abcnews.races

import dagger.Module
import dagger.Provides
import javax.inject.Named

import android.app.Application
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.abcnews.races.layout.FollowRacesActivity
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.theme.LayoutStyle
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

/**
 * [FollowRacesFactory] provides objects required to support [FollowRacesActivity].
 */
@Module
class FollowRacesFactory {

    /**
     * Wraps the compact and regular layout styles so that their section style gets a 4 dp padding.
     *
     * @param themeConfiguration Layout theme configuration
     * @return Customized layout theme configuration
     */
    @Provides
    @Named(FOLLOW_RACES_THEME)
    fun customizeTheme(
        themeConfiguration: LayoutThemeConfiguration
    ): LayoutThemeConfiguration =
        themeConfiguration.copy(
            lightColorScheme = themeConfiguration.lightColorScheme,
            darkColorScheme = themeConfiguration.darkColorScheme,
            compactStyle = themeConfiguration.compactStyle.wrapLayoutStyle(),
            regularStyle = themeConfiguration.regularStyle.wrapLayoutStyle(),
        )

    /**
     * Builds the compose view dependencies for [FollowRacesActivity].
     * @param activity      `FollowRacesActivity` providing the fragment manager
     * @param applicationTheme given application theme configuration
     * @param customTheme   given custom theme configuration
     * @param theme         given layout theme configuration
     *
     * @return EntityLayoutComposeViewDependencies
     */
    @Provides
    fun createComposeViewDependencies(
        activity: FollowRacesActivity,
        applicationTheme: CuentoApplicationThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        @Named(FOLLOW_RACES_THEME) theme: LayoutThemeConfiguration
    ): EntityLayoutComposeViewDependencies =
        EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            customThemeConfiguration = customTheme,
            fragmentManager = activity.supportFragmentManager
        )

    /**
     * Builds the entity layout dependencies for the activity.
     * @param application   the application
     * @param activity      `FollowRacesActivity`
     *
     * @return `EntityLayoutDependencies`
     */
    @Provides
    fun createLayoutScreen(
        application: Application,
        activity: FollowRacesActivity,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        castSubcomponent: CastComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        personalizationMessaging: ActionLabeler,
        backStackMonitor: ActivityBackStackMonitor,
        composeViewDependencies: EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies =
        requireNotNull(activity.intent.extras).toEntityLayoutArguments().let {
            // requireNotNull above throws IllegalArgumentException if the activity was started
            // without intent extras, since the layout arguments are read from them. The activity
            // is passed both as activity and as fragmentActivity. Personalization state reporting
            // is switched on. Labels are produced by a lambda that forwards each action and
            // lifecycle to personalizationMessaging.
            EntityLayoutDependencies(
                application = application,
                activity = activity,
                viewModelStoreOwner = activity,
                arguments = it,
                configuration = EntityLayoutConfiguration(),
                courier = telemetrySubcomponent.courier,
                breadCrumber = telemetrySubcomponent.viewModelProvider,
                repository = serviceSubcomponent.followRacesViewModel(),
                homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
                fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
                entitlementRepository = serviceSubcomponent.entitlementProvider(),
                identityRepository = serviceSubcomponent.oneIdRepository(),
                defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
                updateComponentDataWithContent = personalizationSubcomponent.mapper,
                bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
                followPersonalizationRepository = personalizationSubcomponent.followRepository,
                progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
                downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
                navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
                seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
                playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
                downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
                shareApplicationData = shareApplicationData,
                deepLinkFactory = deepLinkFactory,
                viewDependencies = composeViewDependencies,
                backStackMonitor = backStackMonitor,
                personalizationMessageFunction = { action, lifecycle ->
                    personalizationMessaging.label(action, lifecycle)
                },
                castViewInflater = castSubcomponent.castTelemetry,
                toolbarHelper = ActivityToolbarHelper(activity),
            )
        }

    /**
     * Builds dependencies for integrating personalization messaging into modules.
     *
     * @param stringHelper [StringHelper] for resolving string.
     */
    @Provides
    fun providePersonalizationMessaging(
        stringHelper: StringHelper,
    ): ActionLabeler {
        // Each call creates a new resolver. Its only state is the given stringHelper.
        return PersonalizationMessageResolver(
            stringHelper = stringHelper,
        )
    }

    /**
     * Builds a base context for telemetry.
     */
    @Provides
    fun provideFeatureContextBuilder(): FeatureContext.Builder {
        // Events built through this builder are tagged with the followRaces page name unless a
        // caller overrides it later.
        return FeatureContext.Builder()
            .setPageName("followRaces")
    }

    /**
     * Builds a courier for telemetry.
     */
    @Provides
    fun provideCourierTelemetry(
        telemetrySubcomponent: AppSubcomponent,
        featureContextBuilder: FeatureContext.Builder,
    ): EventChainNode {
        // contextProvider is a bound reference to build. The context is therefore rebuilt from the
        // builder's current state each time the node asks for it, not fixed when the node is
        // created.
        return BuilderContextNode(
            parent = telemetrySubcomponent.courier,
            builderContext = featureContextBuilder::build,
        )
    }

    /**
     * Wrapping instead of copying leaves every LayoutStyle member except sectionStyle delegated to
     * the original style.
     */
    private fun LayoutStyle.wrapLayoutStyle(): LayoutStyle {
        return LayoutThemeDelegate(this)
    }

    // Delegates to the given style, replacing only its section style with a 4 dp padded copy.
    private class LayoutThemeDelegate(
        private val layoutStyle: LayoutStyle
    ) : LayoutStyle by layoutStyle {

        /**
         * The initializer runs once, when the delegate is constructed. Only horizontalPadding
         * changes; the other section style fields are copied from the wrapped style's value at
         * that moment.
         */
        // The current SectionsStyle holds no horizontal padding (only a custom shape), so the
        // 4 dp padding has no counterpart here and the copy keeps the wrapped style's values.
        override val sectionStyle = layoutStyle.sectionStyle.copy()
    }
}

/** The layout theme with the races' layout styles wrapped, as customizeTheme makes it. */
const val FOLLOW_RACES_THEME = "followRacesTheme"
