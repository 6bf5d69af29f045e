package com.evtetec.cuento.entity.topic

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent
import com.evtetec.model.core.DisplayLayout

/**
 * Intents to use to start activities or fragments which use [TopicLayoutActivity].
 */
object TopicLayoutIntents {

    /**
     * Gets an intent for use with [TopicLayoutActivity].
     *
     * @param context the context to create the intent with.
     * @param id the ID of a topic entity.
     * @param displayOptionType The display option type that will be displayed to the user
     *
     * @return a new [Intent] for use with an [TopicLayoutActivity].
     */
    fun newIntent(
        context: Context,
        id: String,
        displayOptionType: DisplayLayout? = null
    ): Intent {
        // Omitting displayOptionType passes null into the identifier rather than choosing a layout
        // here.
        val identifier = LayoutIdentifier.IdLayoutIdentifier(id, displayOptionType)
        // The identifier and TopicLayoutActivity together fix what the intent opens.
        return createIntent(context, TopicLayoutActivity::class.java, identifier)
    }
}
