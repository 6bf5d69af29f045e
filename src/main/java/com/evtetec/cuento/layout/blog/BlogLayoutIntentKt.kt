/*
 * Builds the launch intent for the blog layout screen by passing its activity class and an
 * id-based layout identifier to the shared entity-layout createIntent.
 */
package com.evtetec.cuento.layout.blog

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent

/**
 * Creates an intent for [BlogLayoutActivity] with a [LayoutIdentifier.IdLayoutIdentifier].
 */
fun createIntent(context: Context, id: String, focusedComponentId: String?): Intent {
    return createIntent(
        context,
        BlogLayoutActivity::class.java,
        LayoutIdentifier.IdLayoutIdentifier(id),
        focusedComponentId
    )
}
