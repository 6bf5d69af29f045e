/*
 * Holds six text styles, from headline through label, each in its own snapshot state, with
 * equality and hashing based on the current styles.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle

@Immutable
class PlayerTextStyles(
    t50: TextStyle,
    t30: TextStyle,
    t40: TextStyle,
    t20: TextStyle,
    t10: TextStyle,
    t05: TextStyle,
) {
    /**
     * Constructor parameters map by name, not position: t50 is headline, t40 title, t30 subtitle,
     * t20 body, t10 caption and t05 label.
     */
    private val _headlineStyle = mutableStateOf(
        value = t50,
        policy = structuralEqualityPolicy()
    )

    private val _titleStyle = mutableStateOf(
        value = t40,
        policy = structuralEqualityPolicy()
    )

    private val _subtitleStyle = mutableStateOf(
        value = t30,
        policy = structuralEqualityPolicy()
    )

    private val _bodyStyle = mutableStateOf(
        value = t20,
        policy = structuralEqualityPolicy()
    )

    private val _captionStyle = mutableStateOf(
        value = t10,
        policy = structuralEqualityPolicy()
    )

    private val _labelStyle = mutableStateOf(
        value = t05,
        policy = structuralEqualityPolicy()
    )

    /**
     * Each getter reads its state, so a composable that reads one style is subscribed to that
     * state alone.
     */
    val headlineStyle: TextStyle get() = _headlineStyle.value

    val titleStyle: TextStyle get() = _titleStyle.value

    val subtitleStyle: TextStyle get() = _subtitleStyle.value

    val bodyStyle: TextStyle get() = _bodyStyle.value

    val captionStyle: TextStyle get() = _captionStyle.value

    val labelStyle: TextStyle get() = _labelStyle.value

    /**
     * Two instances are equal when all six current styles are equal; an instance of a subclass
     * never equals this class, because javaClass must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PlayerTextStyles

        if (headlineStyle != other.headlineStyle) return false
        if (titleStyle != other.titleStyle) return false
        if (subtitleStyle != other.subtitleStyle) return false
        if (bodyStyle != other.bodyStyle) return false
        if (captionStyle != other.captionStyle) return false
        if (labelStyle != other.labelStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the six style hashes with the usual 31 multiplier, in the same field order as
        // equals, so equal objects hash equal.
        var result = headlineStyle.hashCode()
        result = 31 * result + titleStyle.hashCode()
        result = 31 * result + subtitleStyle.hashCode()
        result = 31 * result + bodyStyle.hashCode()
        result = 31 * result + captionStyle.hashCode()
        result = 31 * result + labelStyle.hashCode()
        return result
    }
}
