/*
 * Dagger providers for the view layer of entity selection: a diff callback, a Pinwheel adapter
 * built on that callback, a navigation side effect handler, and the view itself. The callback
 * feeds createPinwheelAdapter, and the adapter feeds createView. Only the view is scoped to
 * MviScope, so the component keeps one view while the other providers build a new object each time
 * they are injected.
 */
package com.evtetec.entityselection.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import dagger.Provides
import com.evtetec.dependencyinjection.MviScope
import dagger.Module
import androidx.savedstate.SavedStateRegistry

import com.evtetec.courier.EventChainNode
import com.evtetec.entityselection.routing.HomeNavigationSideEffectHandler
import com.evtetec.entityselection.view.EntitySelectionConfiguration
import com.evtetec.entityselection.view.EntitySelectionView
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier

@Module
class EntitySelectionProvidersModule {

    /**
     * The callback is injected into createPinwheelAdapter to compare components when the adapter's
     * list changes.
     */
    @Provides
    fun createDiffUtilItemCallback(): ComponentDiffCallback = ComponentDiffCallback()

    /**
     * Side effects are handled by HomeNavigationSideEffectHandler, which wraps the injected
     * CollectionNavigator.
     */
    @Provides
    fun createRouter(homeNavigator: CollectionNavigator): SideEffectHandler =
        HomeNavigationSideEffectHandler(homeNavigator)

    @Provides
    @MviScope
    fun createView(
        componentCatalog: ComponentCatalog,
        pinwheelAdapterV2: PinwheelAdapter<Component<*>, ComponentAction>,
        activityHelper: ActivityHelper,
        snackBarHelper: SnackBarHelper,
        groupRecyclerViewStylist: RecyclerLayoutApplier,
        prismContentConfiguration: PrismContentConfiguration,
        entitySelectionConfiguration: EntitySelectionConfiguration,
        componentToPinwheelItemMapper: ComponentAdaptorFactory?,
        courier: EventChainNode,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): EntitySelectionView = EntitySelectionView(
        componentCatalog,
        pinwheelAdapterV2,
        activityHelper,
        snackBarHelper,
        groupRecyclerViewStylist,
        prismContentConfiguration,
        entitySelectionConfiguration,
        componentToPinwheelItemMapper,
        courier,
        savedStateRegistry,
        { throwable: Throwable -> exceptionHandler(EntitySelectionView::class.java.name, throwable) }
    )

    /**
     * The first constructor argument is an empty set, and item diffing uses the injected callback.
     */
    @Provides
    fun createPinwheelAdapter(
        diffUtilItemCallback: ComponentDiffCallback
    ): PinwheelAdapter<Component<*>, ComponentAction> = PinwheelAdapter(emptySet(), diffUtilItemCallback)
}
