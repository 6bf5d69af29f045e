/*
 * Maps raw interactions to Interaction2 by dispatching on the type string to the generated, direct
 * or menu builders. Unknown types, direct entries without an action and menus with no usable
 * entries become null, which toInteractions drops. Menus recurse through toInteractions, so nested
 * menus are mapped the same way. The level, gravity, invocation, direction and placement strings
 * are compared against enum values, with a fixed default for anything unmatched.
 */
package com.evtetec.cuento.cfa.mapping

import android.net.Uri
import com.evtetec.api.unison.raw.Interaction
import com.evtetec.model.core.Interaction2
import com.evtetec.model.core.Interaction2.Level as Destructiveness
import com.evtetec.model.core.Interaction2.Direct
import com.evtetec.model.core.Interaction2.Generated
import com.evtetec.model.core.Interaction2.Gravity
import com.evtetec.model.core.Interaction2.InteractionType
import com.evtetec.model.core.Interaction2.Invocation
import com.evtetec.model.core.Interaction2.Menu2
import com.evtetec.model.core.Interaction2.Placement
import com.evtetec.model.core.Interaction2.SwipeDirection
import java.util.UUID

/**
 * A missing identifier gets a fresh random UUID, so mapping the same input twice yields different
 * ids. The generated and menu builders do the same.
 */
private fun Interaction.toDirectInteraction(): Direct? {
    return this.action?.let { action ->
        Direct(
            id = this.identifier ?: UUID.randomUUID().toString(),
            level = this.level.toDestructiveness(),
            gravity = this.gravity.toGravity(),
            action = Uri.parse(action),
            title = this.title,
            icon = this.icon,
        )
    }
}

/**
 * Only swipe invocations get a real direction. An unrecognised or null direction on a swipe
 * becomes RIGHT, and any other invocation gets NOT_APPLICABLE.
 */
private fun Interaction.toSwipeDirection() =
    this.invocation
        ?.takeIf { it == Invocation.SWIPE.value }
        ?.let {
            when (this.direction) {
                SwipeDirection.READING.value -> SwipeDirection.READING
                SwipeDirection.ANTI_READING.value -> SwipeDirection.ANTI_READING
                SwipeDirection.LEFT.value -> SwipeDirection.LEFT
                else -> SwipeDirection.RIGHT
            }
        }
        ?: SwipeDirection.NOT_APPLICABLE

private fun Interaction.toGeneratedInteraction(): Generated {
    // Null or unknown invocation strings default to TAP.
    val invocation =
        when (this.invocation) {
            Invocation.INLINE.value -> Invocation.INLINE
            Invocation.SWIPE.value -> Invocation.SWIPE
            Invocation.SELECT.value -> Invocation.SELECT
            else -> Invocation.TAP
        }
    return Generated(
        id = this.identifier ?: UUID.randomUUID().toString(),
        direction = this.toSwipeDirection(),
        level = this.level.toDestructiveness(),
        gravity = this.gravity.toGravity(),
        invocation = invocation,
    )
}

/**
 * Null or unmatched gravity defaults to ANTI_READING, not CENTER.
 */
private fun String?.toGravity(): Gravity =
    when (this) {
        Gravity.LEFT.value -> Gravity.LEFT
        Gravity.CENTER.value -> Gravity.CENTER
        Gravity.RIGHT.value -> Gravity.RIGHT
        Gravity.READING.value -> Gravity.READING
        else -> Gravity.ANTI_READING
    }

fun Interaction.toInteraction(): Interaction2? {
    return when (this.type) {
        InteractionType.GENERATED.value -> this.toGeneratedInteraction()
        InteractionType.DIRECT.value -> this.toDirectInteraction()
        InteractionType.MENU.value -> this.toMenuInteraction()
        else -> null
    }
}

fun List<Interaction>.toInteractions(): List<Interaction2> {
    return this.mapNotNull { it.toInteraction() }
}

/**
 * Only an exact match of the destructive value marks an interaction destructive; null and anything
 * else are non-destructive.
 */
private fun String?.toDestructiveness() =
    if (this == Destructiveness.DESTRUCTIVE.value) {
        Destructiveness.DESTRUCTIVE
    } else {
        Destructiveness.NON_DESTRUCTIVE
    }

private fun Interaction.toMenuInteraction(): Menu2? {
    val interactions = this.actions ?: return null

    val actions = interactions.toInteractions()
    // A menu whose child entries all map to null is dropped instead of being shown empty.
    if (actions.isEmpty()) {
        return null
    }

    return Menu2(
        id = this.identifier ?: UUID.randomUUID().toString(),
        level = this.level.toDestructiveness(),
        gravity = this.gravity.toGravity(),
        title = this.title,
        icon = this.icon,
        placement = if (this.placement == Placement.INLINE.value) Placement.INLINE else Placement.SUBMENU,
        interactions = actions,
    )
}
