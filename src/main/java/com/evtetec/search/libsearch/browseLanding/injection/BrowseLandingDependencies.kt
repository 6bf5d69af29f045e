package com.evtetec.search.libsearch.browseLanding.injection

import androidx.annotation.ColorRes
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.model.landing.LandingRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.prism.card.ComponentCatalog

/**
 * Values the host supplies to the browse landing component. castViewInflater and
 * backgroundColorOverride may be null, and the override is a color resource id, not a color value.
 */
class BrowseLandingDependencies(
        val courier: EventChainNode,
        val breadCrumber: MviTracker,
        val searchNavigator: ParentalNavigator,
        private val entityNavigator: HomeNavigator,
        val browseLandingRepository: LandingRepository,
        val parentComponentCatalog: ComponentCatalog,
        val castViewInflater: CastViewBinder?,
        @ColorRes val backgroundColorOverride: Int?

)
