/*
 * Gives a transition button one border colour plus a foreground/background pair for each of three
 * states: unselected, selected and in progress. Each pair is wrapped in the matching
 * TransitionState subtype, so the types fix which pair belongs to which state. Equality delegates
 * to those wrappers.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.TransitionState.InProgressState
import com.evtetec.cuento.compose.theme.components.TransitionState.SelectedState
import com.evtetec.cuento.compose.theme.components.TransitionState.UnSelectedState

@Immutable
public class TransitionButtonColors(
    public val borderColor: Color,
    public val unSelectedState: UnSelectedState<BackgroundContentColor>,
    public val selectedState: SelectedState<BackgroundContentColor>,
    public val inProgressState: InProgressState<BackgroundContentColor>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionButtonColors) return false

        if (borderColor != other.borderColor) return false
        // Delegates to UnSelectedState.equals, which compares the wrapped BackgroundContentColor
        // using its data-class equality.
        if (unSelectedState != other.unSelectedState) return false
        if (selectedState != other.selectedState) return false
        // Also compares progress, so the same colours at different progress values make two
        // instances unequal.
        if (inProgressState != other.inProgressState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = borderColor.hashCode()
        result = 31 * result + unSelectedState.hashCode()
        result = 31 * result + selectedState.hashCode()
        result = 31 * result + inProgressState.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoTransitionButtonColor(borderColor=$borderColor, unSelectedState=$unSelectedState, " +
            "selectedState=$selectedState, inProgressState=$inProgressState)"
    }
}
