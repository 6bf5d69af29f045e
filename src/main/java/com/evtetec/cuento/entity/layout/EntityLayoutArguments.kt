/*
 * Exposes the card and title composables of EntityLayoutComposables as top-level values, and
 * rebuilds the layout screen's LayoutArguments from a Bundle using fixed ARGUMENT_ string keys.
 */
package com.evtetec.cuento.entity.layout

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

val contentComposable: @Composable (
    ComponentData<*>, (ComponentAction) -> Unit
) -> Unit = EntityLayoutComposables.cardComposable

val titleComposable: @Composable (String) -> Unit = EntityLayoutComposables.titleComposable

/**
 * Only ARGUMENT_ID is required: a missing LayoutIdentifier throws IllegalArgumentException, while
 * the three string keys simply come back as null when unset and are passed through in that order.
 */
internal fun Bundle.toEntityLayoutArguments(): LayoutArguments {
    // The typed getParcelable overload is only available from API 33
    val layout: LayoutIdentifier = (if (Build.VERSION.SDK_INT >= 33) {
        getParcelable("ARGUMENT_ID", LayoutIdentifier::class.java)
    } else {
        getParcelable<LayoutIdentifier>("ARGUMENT_ID")
    }) ?: throw IllegalArgumentException("Missing required value for key: ARGUMENT_ID".toString())
    val targetCardID: String? = getString("ARGUMENT_FOCUSED_COMPONENT_ID")
    val title: String? = getString("ARGUMENT_TITLE")
    val prevSectionId: String? = getString("ARGUMENT_PREVIOUS_SECTION_ID")
    return LayoutArguments(layout, targetCardID, title, prevSectionId)
}
