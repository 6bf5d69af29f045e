package com.evtetec.activity.home.injection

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
 * function, so it is checked on each call, such as when the onboarding paywall is chosen.
 */
public class HomeDependencies(
    public val courier: EventChainNode,
    public val breadCrumber: MviTracker,
    public val paywallNavigator: SportNavigator,
    public val settingsNavigator: DownloadNavigator,
    public val preferenceRepository: PreferenceStore,
    public val tabUpdateRepository: TabSpecSource = EmptyTabUpdateRepository(),
    public val configurationService: HomeService,
    public val configuration: HomeConfiguration,
    public val sharedPreferences: SharedPreferences,
    public val homeTabIndex: Int = 0,
    public val legacyUser: () -> Boolean
)
