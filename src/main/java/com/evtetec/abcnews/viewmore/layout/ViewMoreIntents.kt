/*
 * Builds the launch intent for ViewMoreActivity. The given url is wrapped as an id-based layout
 * identifier and passed to the shared createIntent helper.
 */
package com.evtetec.abcnews.viewmore.layout

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent

object ViewMoreIntents {
    fun createViewMoreIntent(
        context: Context,
        url: String
    ): Intent {
        val identifier = LayoutIdentifier.IdLayoutIdentifier(url)
        return createIntent(context, ViewMoreActivity::class.java, identifier)
    }
}
