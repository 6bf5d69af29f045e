/*
 * Converts raw API actions into the model's Actions2 by mapping the tap and the list of inline
 * actions separately.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Inline
import com.evtetec.api.unison.raw.Tap
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.Tap2

fun Actions.toModel(): Actions2 =
    Actions2(
        tap = tap.toModel(),
        inline = inline.toModel()
    )

/**
 * A null list stays null rather than becoming empty. Inline entries without an action are dropped,
 * so the result can be shorter than the input, or empty.
 */
private fun List<Inline>?.toModel(): List<InlineAction>? =
    this?.mapNotNull { inline ->
        inline.action?.let {
            InlineAction(
                action = it,
                title = inline.title,
                icon = inline.icon
            )
        }
    }

/**
 * A null Tap gives null; otherwise only action and title are carried over.
 */
private fun Tap?.toModel(): Tap2? =
    this?.let { tap -> Tap2(action = tap.action, title = tap.title) }
