package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Details required to display collapsed and expanded text. */
@Immutable
public data class CuentoExpandableTextDetails(
    /** The text to be displayed collapsed or expanded. */
    val text: String,
    /** The number of lines to show while collapsed. 2 is the default.*/
    val collapseMaxLines: Int = 2,
    /** The text color. */
    val textColor: Color = Color.Unspecified,
    /** The show more or show less color. */
    val showMoreLessTextColor: Color = Color.Red,
    /** The truncation mode. */
    val decorationType: TruncationMode = TruncationMode.NONE,
    /** The span styles to apply to the text. */
    val spanStyles: ImmutableList<ExpandableTextSpanStyleInfo> = persistentListOf(),
    /** Truncation behavior for content that can be expanded. */
    val expandableTextBehavior: ExpandBehavior = ExpandBehavior.EXPANDABLE
)
