/*
 * Holds a badge's media kind, optional icon, title, tint colors and actions; toString labels it
 * Badge, not Badge2.
 */
package com.evtetec.model.core

import androidx.compose.runtime.Immutable

@Immutable
data class Badge2(
    val type: MediaKind,
    val icon: String?,
    val title: String?,
    val tintHexColors: HexColors?,
    val actions: Actions2?
) {
    override fun toString(): String =
        "Badge(type=$type, icon=$icon, title=$title, tintHexColors=$tintHexColors, actions=$actions)"
}
