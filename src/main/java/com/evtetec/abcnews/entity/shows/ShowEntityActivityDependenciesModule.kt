/*
 * Supplies the Dagger bindings for the show entity screen. It builds the Compose view
 * dependencies, the header binder and the personalization labeler, and the telemetry node for this
 * page. provideEntityLayoutViewModel takes the view dependencies and the labeler from here, adds
 * repositories from several subcomponents and the launch arguments from the activity's intent, and
 * packs them all into one EntityLayoutDependencies. The FeatureContext.Builder from
 * provideFeatureContextBuilder feeds provideTelemetryCourier. Dagger works out the order of these
 * calls from the method parameters, so the provider methods need no set order among themselves.
 */
package com.evtetec.abcnews.entity.shows

import dagger.Module
import dagger.Provides

import com.evtetec.prism.card.ComponentData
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
import com.evtetec.cuento.compose.abcnews.components.AbcShowLeadComponentBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.shows.ShowEntityActivity
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.abcnews.ShowLeadComponentDetail
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

@Module
class ShowEntityActivityDependenciesModule {

    /**
     * The header slot ignores its second argument and renders only components whose detail is a
     * ShowLeadComponentDetail; any other header data draws nothing.
     */
    @Provides
    fun provideEntityLayoutComposeViewDependencies(
        activity: ShowEntityActivity,
        applicationTheme: CuentoApplicationThemeConfiguration,
        headerComponentBinder: AbcShowLeadComponentBinder,
        customTheme: CustomThemeConfiguration,
        theme: LayoutThemeConfiguration
    ): EntityLayoutComposeViewDependencies = EntityLayoutComposeViewDependencies(
        applicationTheme = applicationTheme,
        themeConfiguration = theme,
        customThemeConfiguration = customTheme,
        header = { data, _ ->
            // Only show lead details are rendered as the header
            if (data.detail is ShowLeadComponentDetail) {
                // The cast cannot be checked at run time because of generic erasure. It holds only
                // because of the is-check on data.detail above, so keep the two together.
                @Suppress("UNCHECKED_CAST")
                headerComponentBinder.Render(data as ComponentData<ShowLeadComponentDetail>)
            }
        },
        fragmentManager = activity.supportFragmentManager
    )

    /**
     * This method has no scope annotation, so Dagger calls it again for each injection that asks
     * for the binder.
     */
    @Provides
    fun provideHeaderComponentBinder(): AbcShowLeadComponentBinder {
        return AbcShowLeadComponentBinder()
    }

    /**
     * Binds the ActionLabeler interface to PersonalizationMessageResolver;
     * provideEntityLayoutViewModel later adapts it into a plain function.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler {
        return PersonalizationMessageResolver(stringHelper)
    }

    /**
     * Returns EntityLayoutDependencies, not a view model. Most fields come straight from
     * properties or factory calls on the injected subcomponents; only the arguments, configuration
     * and toolbar helper are made here.
     */
    @Provides
    fun provideEntityLayoutViewModel(
        application: Application,
        activity: ShowEntityActivity,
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
    ): EntityLayoutDependencies {

        // requireNotNull throws IllegalArgumentException when the activity was started without
        // extras, so whatever launches ShowEntityActivity must put the layout arguments on its
        // intent.
        val layoutArguments = requireNotNull(activity.intent.extras)
            .toEntityLayoutArguments()
        // Lets the user swipe between sections of the entity layout.
        val configuration = EntityLayoutConfiguration(allowSwipeBetweenSections = true)

        // The activity is passed both as the activity and as the ViewModelStoreOwner, so view
        // models created from these dependencies live in the activity's store.
        // personalizationMessageFunction wraps personalizationMessaging.label in a lambda, and the
        // toolbar helper is built fresh on each call.
        return EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = activity,
            arguments = layoutArguments,
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = configuration,
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            repository = serviceSubcomponent.entityLayoutLoader(),
            homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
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
     * The builder is returned unbuilt, with only the page name "showEntity" set;
     * provideTelemetryCourier is the one that calls build.
     */
    @Provides
    fun provideFeatureContextBuilder(): FeatureContext.Builder {
        return FeatureContext.Builder()
            .setPageName("showEntity")
    }

    @Provides
    fun provideTelemetryCourier(
        telemetrySubcomponent: AppSubcomponent,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode {
        // The node gets a reference to the builder's build method instead of a built
        // FeatureContext, together with the app courier.
        return BuilderContextNode(telemetrySubcomponent.courier, featureContextBuilder::build)
    }
}
