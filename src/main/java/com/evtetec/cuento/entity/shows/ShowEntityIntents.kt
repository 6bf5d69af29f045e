package com.evtetec.cuento.entity.shows

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent

/**
 * Intents to use to start activities or fragments which use [ShowEntityActivity].
 */
object ShowEntityIntents {

    /**
     * Gets an intent for use with [ShowEntityActivity].
     *
     * @param context the context to create the intent with.
     * @param id the ID of an entity.
     *
     * @return a new [Intent] for use with an [ShowEntityActivity].
     */
    fun newIntent(context: Context, id: String): Intent {
        // The identifier carries the show ID alone, with no display layout.
        val identifier = LayoutIdentifier.IdLayoutIdentifier(id)
        // Passing ShowEntityActivity makes the intent start that screen rather than another entity
        // activity.
        return createIntent(context, ShowEntityActivity::class.java, identifier)
    }
}
