package com.evtetec.cuento.entity.podcast

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent

/**
 * Intents to use to start activities or fragments which use [PodcastEntityActivity].
 */
object PodcastEntityIntents {

    /**
     * Gets an intent for use with [PodcastEntityActivity].
     *
     * @param context the context to create the intent with.
     * @param id the ID of a podcast entity.
     *
     * @return a new [Intent] for use with an [PodcastEntityActivity].
     */
    fun newIntent(context: Context, id: String): Intent {
        // Only the podcast ID is wrapped; no display layout is given, unlike the topic intents.
        val identifier = LayoutIdentifier.IdLayoutIdentifier(id)
        // The activity class passed here decides which screen the returned intent opens.
        return createIntent(context, PodcastEntityActivity::class.java, identifier)
    }
}
