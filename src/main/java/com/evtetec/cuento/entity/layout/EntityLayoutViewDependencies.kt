/*
 * Holds the inputs for one of two ways to render the layout screen: a Compose view or a
 * view-binding view. Because the class is sealed, code that takes the parent type can branch over
 * exactly these two cases. The Compose variant gives defaults for most of its slots, so callers
 * must supply only the application theme, the layout theme and a fragment manager. The
 * view-binding variant instead carries the Android lifecycle, a saved-state registry and a parent
 * component catalog.
 */
package com.evtetec.cuento.entity.layout

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityErrorState
import com.evtetec.cuento.entity.layout.view.EntityHeaderActions
import com.evtetec.cuento.entity.layout.view.defaultCardStyle
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.ComposableRenderer

sealed class EntityLayoutViewDependencies {

    /**
     * The header slot receives the component data and a callback for dispatching component
     * actions. Its default, like the title, loading and error defaults, is defined outside this
     * class.
     */
    data class EntityLayoutComposeViewDependencies(
        val applicationTheme: CuentoApplicationThemeConfiguration,
        val themeConfiguration: LayoutThemeConfiguration,
        val customThemeConfiguration: CustomThemeConfiguration = CustomThemeConfiguration(
            theme = EntityLayoutComposables.booleanContentComposable
        ),
        val header: @Composable (ComponentData<*>, (action: ComponentAction) -> Unit) -> Unit =
            contentComposable,
        val title: @Composable (title: String) -> Unit = titleComposable,
        val collapsingAppBarHelper: EntityHeaderActions? = null,
        val loadingView: ComposableRenderer = defaultCardStyle,
        val errorViewStrategy: EntityErrorState = EntityErrorState.ComposableErrorState(
            composable = RetryErrorComposable
        ),
        val fragmentManager: FragmentManager
    ) : EntityLayoutViewDependencies()

    /**
     * menuHelper is the only optional field; every other member must be supplied.
     */
    data class EntityLayoutViewBindingViewDependencies(
        val parentComponentCatalog: ComponentCatalog,
        val lifecycle: Lifecycle,
        val fragmentManager: FragmentManager,
        val savedStateRegistry: SavedStateRegistry,
        val menuHelper: MenuItemsHelper? = null
    ) : EntityLayoutViewDependencies()
}
