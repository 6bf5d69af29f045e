package com.evtetec.cuento.entity.layout.view

import androidx.annotation.StyleRes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Configuration to customize the entity layout.
 */
data class EntityLayoutConfiguration(
        val allowSwipeBetweenSections: Boolean = true,
        val collapsingToolbarState: AppBarScrollMode = AppBarScrollMode.COLLAPSING_SCROLL_ENABLE,
        val toolbarState: ToolbarVisibility = ToolbarVisibility.SHOW,
        val collapsingToolBarScrollFlags: Int =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED,
        val disableParallax: Boolean = false,
        val tabMode: Int = TabLayout.MODE_SCROLLABLE,
        val tabGravity: Int = TabLayout.GRAVITY_START,
        val updateToolbarFromHeader: Boolean = false,
        val showLogo: Boolean = false,
        val showShare: Boolean = true,
        val showSettingsButton: Boolean = false,
        val fitsSystemWindows: Boolean = true,
        @StyleRes val theme: Int = 0,
        val passSectionDataAsContentInstance: Boolean = true,
        val startOnResumeOnly: Boolean = false,
        val entityPopupView: EntityPopupItem? = null,
        val viewPagerOffscreenPageLimit: Int = -1,
        val forceDarkTheme: Boolean? = null,
        val showScrim: Boolean = true

)
