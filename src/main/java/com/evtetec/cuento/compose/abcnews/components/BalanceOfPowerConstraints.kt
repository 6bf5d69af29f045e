package com.evtetec.cuento.compose.abcnews.components

import androidx.constraintlayout.compose.ConstraintSetScope
import com.evtetec.model.abcnews.elections.ElectionComponent

/**
 * Class to apply UI constraints to a [ConstraintSetScope].
 */
internal class BalanceOfPowerConstraints(
    private val component: ElectionComponent,
    private val binder: BalanceOfPowerBinder,
    private val hasTitleOverflow: Boolean,
) {
    /**
     * Apply UI constraints to the [constraintSet].
     *
     * @param constraintSet The [ConstraintSetScope] to apply the constraint definitions to.
     *
     */
    fun applyConstraints(constraintSet: ConstraintSetScope) {
        // The id must match the layoutId of the center label composable, because both side
        // elements are constrained against this reference.
        val centerLabel = constraintSet.createRefFor("balanceOfPowerCenterLabel")
        // Vertical guideline at half the parent's width. Both sides receive it along with the
        // inverted title-overflow flag. Only the leading side is told it has a neighbor.
        val centerGuideline = constraintSet.createGuidelineFromStart(0.5f)
        val hasLeadingLabel = component.leadingLabel != null
        val hasTrailingLabel = component.trailingLabel != null

        // Apply the root layout constraints to the leading element.
        binder.applySideConstraints(
            constraintSet,
            BalanceOfPowerType.LEADING,
            centerLabel,
            centerGuideline,
            hasLeadingLabel,
            !hasTitleOverflow,
            hasNeighbor = true,
        )

        // Constrain the center label, which the other two elements reference.
        constraintSet.constrain(centerLabel) {
            centerHorizontallyTo(parent)
        }

        // Apply the root layout constraints to the trailing element.
        binder.applySideConstraints(
            constraintSet,
            BalanceOfPowerType.TRAILING,
            centerLabel,
            centerGuideline,
            hasTrailingLabel,
            !hasTitleOverflow,
            hasNeighbor = false,
        )
    }
}
