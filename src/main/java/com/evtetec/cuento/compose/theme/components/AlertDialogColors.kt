/*
 * Holds the four colours an alert dialog uses and gives them value semantics. Two instances are
 * equal when all four colours match, and hashCode folds the same four fields, so it stays
 * consistent with equals.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public class AlertDialogColors(
    private val container: Color,
    private val icon: Color = Color.Unspecified,
    private val title: Color,
    private val primaryText: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertDialogColors) return false

        if (container != other.container) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (primaryText != other.primaryText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = container.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + primaryText.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoAlertDialogColor(container=$container, icon=$icon, title=$title, primaryText=$primaryText)"
    }
}
