/*
 * Dagger bindings for the view-more screen. Small providers supply the Compose view dependencies,
 * the personalization labeler, a feature-context builder tagged with a page name, and a telemetry
 * event node. provideViewMoreDependencies then gathers these, the activity's intent extras and
 * many repositories taken from the service, telemetry, personalization and cast subcomponents into
 * one EntityLayoutDependencies. No provider is scoped, so Dagger calls each one again wherever its
 * type is requested.
 */
package com.evtetec.abcnews.viewmore

import dagger.Module
import dagger.Provides

import android.app.Application
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

@Module
class ViewMoreModule {

    /**
     * Combines the three theme configurations with the activity's support fragment manager, so it
     * can only be resolved where the ViewMoreActivity instance is bound.
     */
    @Provides
    fun provideComposeViewDependencies(
            activity: ViewMoreActivity,
            applicationTheme: CuentoApplicationThemeConfiguration,
            customTheme: CustomThemeConfiguration,
            theme: LayoutThemeConfiguration
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
                applicationTheme,
                theme,
                customTheme,
                fragmentManager = activity.supportFragmentManager
        )
    }

    /**
     * Binds the ActionLabeler interface to PersonalizationMessageResolver, which
     * provideViewMoreDependencies later wraps as the personalization message function.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler {
        return PersonalizationMessageResolver(stringHelper)
    }

    /**
     * Every context built from this builder carries the page name viewMore.
     */
    @Provides
    fun provideFeatureContextBuilder(): FeatureContext.Builder {
        return FeatureContext.Builder().setPageName("viewMore")
    }

    @Provides
    fun provideCourierHandler(
            telemetrySubcomponent: AppSubcomponent,
            featureContextBuilder: FeatureContext.Builder
    ): EventChainNode {
        // The node gets a lambda rather than a built FeatureContext, so build() runs when the node
        // calls it, not at provision time.
        return BuilderContextNode(telemetrySubcomponent.courier) {
            featureContextBuilder.build()
        }
    }

    @Provides
    fun provideViewMoreDependencies(
            application: Application,
            activity: ViewMoreActivity,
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
        // The activity must be launched with extras; a null bundle makes requireNotNull throw
        // IllegalArgumentException here, during injection.
        val activityInputs = requireNotNull(activity.intent.extras).toEntityLayoutArguments()
        val entityLayoutConfiguration = EntityLayoutConfiguration(allowSwipeBetweenSections = true)
        val courier = telemetrySubcomponent.courier
        val mviTracker = telemetrySubcomponent.viewModelProvider
        val layoutSource = serviceSubcomponent.viewMoreLayoutSource()
        val fragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory()
        val profileApi = serviceSubcomponent.fetchContentRepository()
        val oneIdSubscription = serviceSubcomponent.entitlementRepository()
        val oneIdRepository = serviceSubcomponent.oneIdRepository()
        // Several local names below do not match the argument they fill in the constructor call;
        // for example, accountApi becomes progressPersonalizationRepository. Trace each value by
        // its named argument, not by its local name.
        val feedFactory = personalizationSubcomponent.feedFactory
        val updateFeedRepository = personalizationSubcomponent.mapper
        val bookmarkRepository = personalizationSubcomponent.bookmarkRepository
        val followRepository = personalizationSubcomponent.followRepository
        val accountApi = personalizationSubcomponent.settingsRepository
        val metadataRepository = personalizationSubcomponent.metadataRepository
        val navigationRepository = personalizationSubcomponent.navigationRepository
        val watchedStatusRepository = personalizationSubcomponent.updateRepository
        val playbackRepository = personalizationSubcomponent.playbackRepository
        val vendorRepository = serviceSubcomponent.downloadSettingsStore()
        val castTelemetry = castSubcomponent.castTelemetry
        // Application and activity go in positionally, and the same activity instance fills two
        // consecutive slots; every other value is passed by name. The labeler is adapted into a
        // function of action and lifecycle, and each call creates a new ActivityToolbarHelper for
        // the activity.
        return EntityLayoutDependencies(
                application,
                activity,
                activity,
                activityInputs,
                shareApplicationData = shareApplicationData,
                deepLinkFactory = deepLinkFactory,
                configuration = entityLayoutConfiguration,
                courier = courier,
                breadCrumber = mviTracker,
                repository = layoutSource,
                homeFeedFragmentFactory = fragmentFactory,
                bookmarkPersonalizationRepository = bookmarkRepository,
                followPersonalizationRepository = followRepository,
                progressPersonalizationRepository = accountApi,
                downloadPersonalizationRepository = metadataRepository,
                navigationPersonalizationRepository = navigationRepository,
                seriesProgressPersonalizationRepository = watchedStatusRepository,
                playbackPersonalizationRepository = playbackRepository,
                fetchContentRepository = profileApi,
                downloadSettingsPreferenceRepository = vendorRepository,
                defaultPersonalizationFactory = feedFactory,
                updateComponentDataWithContent = updateFeedRepository,
                entitlementRepository = oneIdSubscription,
                identityRepository = oneIdRepository,
                personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
                castViewInflater = castTelemetry,
                backStackMonitor = backStackMonitor,
                toolbarHelper = ActivityToolbarHelper(activity),
                viewDependencies = composeViewDependencies
        )
    }
}
