package com.evtetec.cuento.compose.components

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * Sealed class that is used to determine what content
 * is rendered in the button
 */
public sealed class ButtonContent {
    /**
     * Render the text alone in the button
     */
    public data class TextContent(
        public val text: StyledText
    ): ButtonContent() {
        /**
         * Convenience form that wraps a plain string in a StyledText with no extra styling.
         */
        public constructor(text: String): this(StyledText(text))
    }

    /**
     * Render an icon alone in the button
     */
    public data class IconContent(
        public val icon: ImageVector
    ): ButtonContent()

    /**
     * Render both text and an icon in the button
     */
    public data class IconTextContent(
        public val icon: ImageVector,
        public val text: StyledText,
        public val iconAlign: Edge = Edge.START,
        public val iconSpacing: Dp? = null
    ): ButtonContent() {
        /**
         * String form of the primary constructor with the same defaults: icon at the start edge
         * and null spacing.
         */
        public constructor(icon: ImageVector, text: String, iconAlign: Edge = Edge.START, iconSpacing: Dp? = null): this(icon = icon, text = StyledText(text), iconAlign = iconAlign, iconSpacing = iconSpacing)
    }
}
