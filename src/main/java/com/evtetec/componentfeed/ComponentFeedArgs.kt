/*
 * Turns the Bundle handed to the component feed into a ComponentFeedArguments, and supplies the
 * padding and spacing used by the default list and carousel factories. fromBundle reads each key
 * with the typed getParcelable on API 33 (TIRAMISU) and later, and with the deprecated untyped
 * call on older devices.
 */
package com.evtetec.componentfeed

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.extensions.getRequiredString
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration

/**
 * fromBundle reads these exact strings, so the code that fills the Bundle must use the same keys.
 */
internal const val ARGUMENT_LAYOUT_SECTION_ID = "ARGUMENT_LAYOUT_SECTION_ID"
internal const val ARGUMENT_LAYOUT_SECTION = "ARGUMENT_LAYOUT_SECTION"
internal const val ARGUMENT_PRISM_CONTENT_CONFIGURATION = "ARGUMENT_PRISM_CONTENT_CONFIGURATION"
internal const val ARGUMENT_FOCUSED_COMPONENT_ID = "ARGUMENT_FOCUSED_COMPONENT_ID"

/**
 * A value of 0 gives both contentPadding and contentSpacing zero dp, so items sit edge to edge
 * with no gap between them.
 */
private const val contentPaddingDp = 0

/**
 * Padding and spacing handed to the default Compose list and carousel factories.
 */
val contentPadding: PaddingValues = PaddingValues(contentPaddingDp.dp)

val contentSpacing: Dp = contentPaddingDp.dp

/**
 * The section id and the prism configuration are required: a missing id fails inside
 * getRequiredString, and a missing configuration throws IllegalArgumentException naming the key.
 * layoutSection and focusedComponentId may come back null.
 */
fun Bundle.fromBundle(): ComponentFeedArguments {
    return ComponentFeedArguments(
        layoutSectionId = getRequiredString(ARGUMENT_LAYOUT_SECTION_ID),
        layoutSection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The Class-typed overload exists only on API 33 and later; older devices fall back to
            // the untyped call, whose type Kotlin infers.
            getParcelable(ARGUMENT_LAYOUT_SECTION, LayoutSection::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(ARGUMENT_LAYOUT_SECTION)
        },
        focusedComponentId = this.getString(ARGUMENT_FOCUSED_COMPONENT_ID),
        prismContentConfiguration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
                ARGUMENT_PRISM_CONTENT_CONFIGURATION,
                PrismContentConfiguration::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            getParcelable(ARGUMENT_PRISM_CONTENT_CONFIGURATION)
        } ?: throw IllegalArgumentException("Missing required value for key: $ARGUMENT_PRISM_CONTENT_CONFIGURATION")
    )
}
