/*
 * Creates an intent for any entity layout activity class that carries the layout identifier plus
 * optional focused component and title extras.
 */
@file:JvmName("LayoutIntents")

package com.evtetec.cuento.entity.layout

import android.content.Context
import android.content.Intent

fun <T : EntityLayoutActivity, U : Class<T>> createIntent(
    context: Context,
    clazz: U,
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null
): Intent {
    val intent = Intent(context, clazz)
    intent.putExtra("ARGUMENT_ID", layoutIdentifier)
    // Null defaults are still written, so these keys exist with null values.
    intent.putExtra("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId)
    intent.putExtra("ARGUMENT_TITLE", title)
    return intent
}
