package com.evtetec.cuento.compose.prism

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass

/**
 * Makes it easy to override specific aspects of list item spacing per window width size class.
 */
@Immutable
public data class PrismListItemSpacingConfiguration(
    private val compact: ForWindowWidthSizeClass,
    private val regular: ForWindowWidthSizeClass,
) {
    /**
     * A single Spacing applies to every layout kind in both size classes.
     */
    public constructor(
        all: Spacing,
    ) : this(
        compact = ForWindowWidthSizeClass(
            verticalSpacing = all,
            horizontalSpacing = all,
            gridSpacing = all,
            carouselSpacing = all,
        ),
        regular = ForWindowWidthSizeClass(
            verticalSpacing = all,
            horizontalSpacing = all,
            gridSpacing = all,
            carouselSpacing = all,
        ),
    )

    /**
     * Each size class gets one Spacing shared by vertical, horizontal, grid and carousel layouts.
     */
    public constructor(
        compact: Spacing,
        regular: Spacing,
    ) : this(
        compact = ForWindowWidthSizeClass(
            verticalSpacing = compact,
            horizontalSpacing = compact,
            gridSpacing = compact,
            carouselSpacing = compact,
        ),
        regular = ForWindowWidthSizeClass(
            verticalSpacing = regular,
            horizontalSpacing = regular,
            gridSpacing = regular,
            carouselSpacing = regular,
        ),
    )

    /**
     * Defines spacing that should be supplied around, between, or within individual items.
     *
     * @param contentPadding padding that gets applied to the start, end, top, and bottom of the overall LazyColumn/List
     * @param gutters defines spacing that get applied _between_ content rows, columns, or carousel cards.
     */
    @ExposedCopyVisibility
    @Immutable
    public data class Spacing(
        val contentPadding: PaddingValues,
        val gutters: Dp,
    )

    /**
     * Spacing for each layout kind within one size class; the getters below pick a set from the
     * current window width.
     */
    @Immutable
    public data class ForWindowWidthSizeClass(
        val verticalSpacing: Spacing,
        val horizontalSpacing: Spacing,
        val gridSpacing: Spacing,
        val carouselSpacing: Spacing,
    )

    /**
     * Reading LocalWindowWidthSizeClass makes callers recompose when the window width class
     * changes.
     */
    @Composable
    public fun verticalSpacing(): Spacing =
        when (LocalWindowWidthSizeClass.current) {
            // Only Compact maps to the compact set; Medium, Expanded and any other class fall back
            // to regular.
            WindowWidthSizeClass.Compact -> compact.verticalSpacing
            else -> regular.verticalSpacing
        }

    @Composable
    public fun horizontalSpacing(): Spacing =
        when (LocalWindowWidthSizeClass.current) {
            // The same Compact-versus-regular rule as verticalSpacing.
            WindowWidthSizeClass.Compact -> compact.horizontalSpacing
            else -> regular.horizontalSpacing
        }

    @Composable
    public fun gridSpacing(): Spacing =
        when (LocalWindowWidthSizeClass.current) {
            // The same Compact-versus-regular rule as verticalSpacing.
            WindowWidthSizeClass.Compact -> compact.gridSpacing
            else -> regular.gridSpacing
        }

    @Composable
    public fun carouselSpacing(): Spacing =
        when (LocalWindowWidthSizeClass.current) {
            // The same Compact-versus-regular rule as verticalSpacing.
            WindowWidthSizeClass.Compact -> compact.carouselSpacing
            else -> regular.carouselSpacing
        }
}
