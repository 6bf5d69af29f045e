/*
 * Dagger bindings for the manage-interests activity itself. providePersonalizationMessaging and
 * provideComposeViewDependencies produce inputs that provideActivityPresenter folds into one
 * EntityLayoutDependencies. Those dependencies are tied to the ManageInterestsActivity instance:
 * its intent extras, its view model store and its support fragment manager. Repositories, fragment
 * factories and cast telemetry are pulled from the service, personalization, activity and cast
 * subcomponents.
 */
package com.evtetec.abcnews.manageinterests

import android.app.Application
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.component.personalization.ActionLabeler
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
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

@Module
class ManageInterestsModule {

    /**
     * Action labels are resolved through StringHelper. The same ActionLabeler is consumed by the
     * presenter's personalizationMessageFunction.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler = PersonalizationMessageResolver(stringHelper)

    /**
     * requireNotNull throws IllegalArgumentException when the activity was started with no extras.
     * The extras bundle is converted with toEntityLayoutArguments. View models are scoped to the
     * activity. The configuration is a default EntityLayoutConfiguration. A new
     * ActivityToolbarHelper wrapping the activity is built on each provision. The home feed
     * fragment factory is the component-feed factory from ActivitySubcomponent.
     */
    @Provides
    fun provideActivityPresenter(
        application: Application,
        activity: ManageInterestsActivity,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        castSubcomponent: CastComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        personalizationMessaging: ActionLabeler,
        courier: EventChainNode,
        backStackMonitor: ActivityBackStackMonitor,
        composeViewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies = EntityLayoutDependencies(
        application = application,
        activity = activity,
        viewModelStoreOwner = activity,
        arguments = requireNotNull(activity.intent.extras).toEntityLayoutArguments(),
        configuration = EntityLayoutConfiguration(),
        viewDependencies = composeViewDependencies,
        shareApplicationData = shareApplicationData,
        deepLinkFactory = deepLinkFactory,
        courier = courier,
        personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
        breadCrumber = telemetrySubcomponent.viewModelProvider,
        defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
        entitlementRepository = serviceSubcomponent.entitlementProvider(),
        identityRepository = serviceSubcomponent.oneIdRepository(),
        repository = serviceSubcomponent.layoutSource(),
        fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
        bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
        followPersonalizationRepository = personalizationSubcomponent.followRepository,
        progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
        downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
        navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
        playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
        updateComponentDataWithContent = personalizationSubcomponent.mapper,
        seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
        homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
        castViewInflater = castSubcomponent.castTelemetry,
        toolbarHelper = ActivityToolbarHelper(activity),
        backStackMonitor = backStackMonitor
    )

    /**
     * Combines the three theme configurations with the activity's support fragment manager, so
     * these dependencies belong to this activity.
     */
    @Provides
    fun provideComposeViewDependencies(
        activity: ManageInterestsActivity,
        applicationTheme: CuentoApplicationThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        theme: LayoutThemeConfiguration
    ) = EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
        applicationTheme = applicationTheme,
        themeConfiguration = theme,
        customThemeConfiguration = customTheme,
        fragmentManager = activity.supportFragmentManager,
    )
}
