/*
 * Gathers every collaborator the entity layout screen needs into one data class, so a single value
 * can be handed around instead of dozens of parameters. Required parameters cover the Android
 * hosts (application, activity, ViewModelStoreOwner), the parsed LayoutArguments, tracking and
 * event nodes, and the content and personalization repositories. Optional parameters fall back to
 * inert defaults such as empty Observables, stub sources, unsupported navigators, a no-op refresh
 * callback, or null. A few helper objects are then built in the class body from the application
 * and activity, and the dialog helper is wired from two of them.
 */
package com.evtetec.cuento.entity.layout

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PermissionPersonalizationRepository
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.component.personalization.repository.StubObjectSource
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.data.LayoutShareMapper
import com.evtetec.cuento.entity.layout.data.LayoutShareSource
import com.evtetec.cuento.entity.layout.telemetry.LayoutReferenceResolver
import com.evtetec.cuento.entity.layout.telemetry.LayoutReferenceResolverImpl
import com.evtetec.cuento.entity.layout.view.EmptyUriProvider
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.LayoutUriBuilder
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityStateSource
import com.evtetec.identity.oneid.ActivityContext
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.ContextProvider
import com.evtetec.model.core.LayoutPreference
import com.evtetec.model.core.ModelReference
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.navigation.DownloadNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.navigation.unsupported.UnsupportedEventHandler
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.evtetec.cuento.entity.layout.viewmodel.LayoutRepository
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData
import io.reactivex.Observable

/**
 * Defaults are chosen so a screen that omits them does nothing extra: refreshTrigger and
 * displayOptionEvents emit no events, defaultPersonalizationFactory yields an empty map,
 * doOnRefresh does nothing, and the nullable castViewInflater, sharedPreferences,
 * pageNameProviderOverride and toolbarHelper stay null. Because this is a data class, copy can
 * replace one dependency and keep the rest. Each copy runs the body again, so it builds fresh
 * helpers from whatever application and activity it holds.
 */
data class EntityLayoutDependencies constructor(
    val application: Application,
    val activity: AppCompatActivity,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val arguments: LayoutArguments,
    val cycleOptions: MviCycleOptions = MviCycleOptions(),
    val shareApplicationData: ShareApplicationData,
    val deepLinkFactory: DeepLinkRouter,
    val configuration: EntityLayoutConfiguration,
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val repository: LayoutRepository,
    val homeFeedFragmentFactory: ComponentFeedFragmentFactory,
    val bookmarkPersonalizationRepository: BookmarkRepositoryApi,
    val followPersonalizationRepository: FollowPersonalizationRepository,
    val progressPersonalizationRepository: CardProgressSource,
    val downloadPersonalizationRepository: DownloadPersonalizationRepository,
    val navigationPersonalizationRepository: NavigationPersonalizationRepository,
    val seriesProgressPersonalizationRepository: CompletionChecker,
    val permissionPersonalizationRepository: PermissionPersonalizationRepository = StubObjectSource(),
    val playbackPersonalizationRepository: PlaybackPersonalizationRepository,
    val fetchContentRepository: FetchContentRepository,
    val downloadSettingsPreferenceRepository: DownloadSettingsStore,
    val refreshTrigger: RefreshTrigger = RefreshTrigger { Observable.empty() },
    val defaultPersonalizationFactory: StateKey.StateBinder = StateKey.StateBinder { emptyMap() },
    val updateComponentDataWithContent: ComponentDataUpdater = object : ComponentDataUpdater {
        // The bound Data : ComponentData<out Detail> makes the return type identical to the input
        // type, which is what lets this default hand back its argument untouched; the content
        // reference is ignored entirely.
        override fun <Detail : Card2, Data : ComponentData<out Detail>> attachContent(
            componentData: Data,
            content: ModelReference.InstanceReference<*>
        ): Data {
            // nothing to attach
            return componentData
        }
    },
    val entitlementRepository: EntitlementProvider<*>,
    val identityRepository: IdentityStateSource<ActivityContext, OneIdProfile>,
    val personalizationMessageFunction: (
        ContentAction, Lifecycle2
    ) -> String?,
    val shareMenuItemProvider: LayoutShareSource = LayoutShareMapper(
    ),
    val settingsNavigator: DownloadNavigator = UnsupportedEventHandler(),
    val paywallNavigator: SportNavigator = UnsupportedStateHandler(),
    val doOnRefresh: () -> Unit = { Unit },
    val entityDeeplinkFactory: LayoutUriBuilder = EmptyUriProvider(),
    val castViewInflater: CastViewBinder? = null,
    val displayOptionEvents: Observable<LayoutPreference> = Observable.empty(),
    val sharedPreferences: SharedPreferences? = null,
    val layoutTelemetryContextContentReferenceSource: LayoutReferenceResolver = LayoutReferenceResolverImpl(),
    val pageNameProviderOverride: ContextProvider? = null,
    val backStackMonitor: ActivityBackStackMonitor,
    val toolbarHelper: ToolbarHelper? = null,
    val viewDependencies: EntityLayoutViewDependencies
) {
    // Helpers built from the application and activity; not part of equals/hashCode/toString
    val appLifecycleHelper: ResourceHelper = ResourceHelper(application)
    // Every body-level helper is created once per instance at construction time, from the
    // application or activity passed in, rather than lazily on first use.
    val appStateHelper: IntegerResourceProvider = IntegerResourceProvider(application)
    // This StringHelper instance is the one given to DialogHelper below as its stringHelper, so
    // both share it.
    val appWindowHelper: StringHelper = StringHelper(application)
    // Wraps the same activity passed to the constructor, and is reused by DialogHelper instead of
    // creating a second ActivityHelper.
    val activityHelper: ActivityHelper = ActivityHelper(activity)
    // Must stay after activityHelper and appWindowHelper, because Kotlin initializes body
    // properties in declaration order and this initializer reads both of them.
    val activityOverlayHelper: DialogHelper = DialogHelper(
        activity = activity,
        activityHelper = activityHelper,
        stringHelper = appWindowHelper
    )
}
