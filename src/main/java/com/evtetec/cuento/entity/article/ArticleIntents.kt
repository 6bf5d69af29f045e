/*
 * Builds an article launch intent by wrapping the id in an id-based layout identifier and passing
 * it to the shared builder.
 */
@file:JvmName("ArticleIntents")

package com.evtetec.cuento.entity.article

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent

fun createArticleIntent(context: Context, id: String, inlineVideoMuted: Boolean): Intent {
    val layoutIdentifier = LayoutIdentifier.IdLayoutIdentifier(id)

    val intent = createIntent(context, ArticleEntityActivity::class.java, layoutIdentifier)
    // Stored alongside the shared layout extras that createIntent writes.
    intent.putExtra("ARGUMENT_INLINE_VIDEO_MUTED", inlineVideoMuted)
    return intent
}
