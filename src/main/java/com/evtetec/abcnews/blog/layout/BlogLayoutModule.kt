/*
 * Supplies the dependencies for the blog layout screen hosted by BlogLayoutActivity.
 * createLayoutViewModel turns the launching intent's extras into layout arguments. It combines
 * them with repositories from the service, personalization, cast and app subcomponents into one
 * EntityLayoutDependencies object. The ActionLabeler from createPersonalizationMessaging and the
 * Compose view dependencies from createComposeViewDependencies feed into that object.
 * createFeatureContextBuilder and createCourier together give a telemetry node whose context
 * carries the page name "liveblog".
 */
package com.evtetec.abcnews.blog.layout

import dagger.Module
import dagger.Provides

import android.app.Application
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.ViewIds
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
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
import com.evtetec.cuento.entity.layout.view.EntityPopupItem
import com.evtetec.cuento.layout.blog.BlogLayoutActivity
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

@Module
internal class BlogLayoutModule {
    @Provides
    fun createLayoutViewModel(
            application: Application,
            activity: BlogLayoutActivity,
            serviceSubcomponent: ServiceSubcomponent,
            telemetrySubcomponent: AppSubcomponent,
            fragmentFactorySubcomponent: ActivitySubcomponent,
            personalizationSubcomponent: PersonalizationComponent,
            personalizationMessaging: ActionLabeler,
            castSubcomponent: CastComponent,
            shareApplicationData: ShareApplicationData,
            deepLinkFactory: DeepLinkRouter,
            backStackMonitor: ActivityBackStackMonitor,
            composeViewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies,
            stringHelper: StringHelper
    ): EntityLayoutDependencies {

        // requireNotNull throws IllegalArgumentException when the activity was started without
        // extras. The extras must therefore hold whatever toEntityLayoutArguments reads.
        val arguments = requireNotNull(activity.intent.extras).toEntityLayoutArguments()
        // The configuration holds a single popup entry. Its label comes from a string resource and
        // its menu id is ViewIds.popupItem.
        val entityLayoutConfig = EntityLayoutConfiguration(
                entityPopupView = EntityPopupItem(
                        text = stringHelper.getString(CoreResources.popupItemLabel),
                        menuItemId = ViewIds.popupItem
                )

        )

        // The activity serves both as host and as ViewModelStoreOwner, so view models created from
        // these dependencies live in the activity's store. The ActionLabeler is passed as a
        // reference to its label function rather than as the object. A new ActivityToolbarHelper
        // is built for each provision.
        return EntityLayoutDependencies(
                application = application,
                activity = activity,
                viewModelStoreOwner = activity,
                arguments = arguments,
                configuration = entityLayoutConfig,
                courier = telemetrySubcomponent.courier,
                breadCrumber = telemetrySubcomponent.viewModelProvider,
                repository = serviceSubcomponent.blogLayoutRepository2(),
                homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
                bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
                followPersonalizationRepository = personalizationSubcomponent.followRepository,
                progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
                downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
                navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
                seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
                playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
                shareApplicationData = shareApplicationData,
                deepLinkFactory = deepLinkFactory,
                castViewInflater = castSubcomponent.castTelemetry,
                downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
                fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
                defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
                updateComponentDataWithContent = personalizationSubcomponent.mapper,
                entitlementRepository = serviceSubcomponent.entitlementProvider(),
                viewDependencies = composeViewDependencies,
                identityRepository = serviceSubcomponent.oneIdRepository(),
                backStackMonitor = backStackMonitor,
                personalizationMessageFunction = personalizationMessaging::label,
                toolbarHelper = ActivityToolbarHelper(activity)
        )
    }

    /**
     * Gathers the three theme configurations and the activity's support fragment manager.
     * createLayoutViewModel receives the result as its composeViewDependencies argument.
     */
    @Provides
    fun createComposeViewDependencies(
            activity: BlogLayoutActivity,
            customTheme: CustomThemeConfiguration,
            theme: LayoutThemeConfiguration,
            applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies =
            EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
                    themeConfiguration = theme,
                    applicationTheme = applicationTheme,
                    customThemeConfiguration = customTheme,
                    fragmentManager = activity.supportFragmentManager,
            )

    /**
     * Binds ActionLabeler to a PersonalizationMessageResolver built on the shared StringHelper.
     * createLayoutViewModel passes its label function on as personalizationMessageFunction.
     */
    @Provides
    fun createPersonalizationMessaging(stringHelper: StringHelper): ActionLabeler =
            PersonalizationMessageResolver(stringHelper)

    /**
     * With no scope annotation, each injection gets a fresh builder preset with page name
     * "liveblog". Settings one consumer adds therefore stay on its own builder.
     */
    @Provides
    fun createFeatureContextBuilder(): FeatureContext.Builder = FeatureContext.Builder()
            .setPageName("liveblog")

    @Provides
    fun createCourier(
            telemetrySubcomponent: AppSubcomponent,
            featureContextBuilder: FeatureContext.Builder
    ): EventChainNode = BuilderContextNode(telemetrySubcomponent.courier) {
        // build() runs each time the node invokes this lambda, not at provision time. The context
        // therefore reflects the injected builder's state at that moment.
        featureContextBuilder.build()
    }

    // Inline video stays muted unless the intent explicitly turns muting off.
    fun isInlineVideoMuted(activity: BlogLayoutActivity)
            = !(activity.intent?.extras?.getBoolean("ARGUMENT_INLINE_VIDEO_MUTED", true) == false)
}
