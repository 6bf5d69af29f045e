package com.evtetec.activity.home.injection

import dagger.Provides
import dagger.Module
import android.content.SharedPreferences
import com.evtetec.activity.home.view.HomeConfiguration
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.DownloadNavigator
import com.evtetec.navigation.SportNavigator

/**
 * If not given, tabUpdateRepository emits no updates and homeTabIndex is 0. legacyUser is a
 * function, so it is checked on each call, such as when the onboarding paywall is chosen. The
 * courier, configuration service, configuration and shared preferences are bound by the activity's
 * graph already (the providers this instance is built from), so they are not provided from here.
 */
@Module
public class HomeDependencies(
    public val courier: EventChainNode,
    @get:Provides public val breadCrumber: MviTracker,
    @get:Provides public val paywallNavigator: SportNavigator,
    @get:Provides public val settingsNavigator: DownloadNavigator,
    @get:Provides public val preferenceRepository: PreferenceStore,
    @get:Provides public val tabUpdateRepository: TabSpecSource = EmptyTabUpdateRepository(),
    public val configurationService: HomeService,
    public val configuration: HomeConfiguration,
    public val sharedPreferences: SharedPreferences,
    @get:Provides public val homeTabIndex: Int = 0,
    @get:Provides public val legacyUser: () -> Boolean
)

/**
 * Names the courier of the activity's graph that [HomeModule2.createCourier] chains the screen's
 * courier to.
 */
public const val PARENT_COURIER: String = "homeParentCourier"
