/*
 * Carries the values the hosting code passes in and exposes them as bindings through @get:Provides
 * on the property getters. The rest of the browse landing graph reads all host inputs from this
 * one instance.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import androidx.annotation.ColorRes
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.model.landing.LandingRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.HomeNavigator
import com.evtetec.navigation.ParentalNavigator
import com.evtetec.prism.card.ComponentCatalog
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * entityNavigator has no provider getter, so it is not a binding. castViewInflater and
 * backgroundColorOverride are nullable, so their consumers receive null when the host passes none.
 */
@Module
class BrowseLandingDependencies(
        @get:Provides @get:Named(PARENT_COURIER) val courier: EventChainNode,
        @get:Provides val breadCrumber: MviTracker,
        @get:Provides val searchNavigator: ParentalNavigator,
        private val entityNavigator: HomeNavigator,
        @get:Provides val browseLandingRepository: LandingRepository,
        @get:Provides val parentComponentCatalog: ComponentCatalog,
        @get:Provides val castViewInflater: CastViewBinder?,
        @get:Provides @get:Named(BACKGROUND_COLOR_OVERRIDE) @ColorRes val backgroundColorOverride: Int?

)

/**
 * Names of the browse landing bindings that share a type: the courier the screen's courier chains
 * to, and the three integers BrowseLandingView takes.
 */
const val PARENT_COURIER = "browseLandingParentCourier"
/**
 * GRID_SIZE and DECORATION_SPACE are bound in BrowseLandingModule from integer resources.
 */
const val GRID_SIZE = "browseLandingGridSize"
const val DECORATION_SPACE = "browseLandingDecorationSpace"
const val BACKGROUND_COLOR_OVERRIDE = "browseLandingBackgroundColorOverride"
