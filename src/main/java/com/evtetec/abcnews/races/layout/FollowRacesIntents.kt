/*
 * Builds the launch intent for FollowRacesActivity, giving each intent a new random ID-based
 * layout identifier and a fixed screen title.
 */
package com.evtetec.abcnews.races.layout

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier.IdLayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent
import java.util.UUID

internal object FollowRacesIntents {
    fun createIntent(context: Context): Intent =
        createIntent(context, FollowRacesActivity::class.java, IdLayoutIdentifier(UUID.randomUUID().toString()), title = "Key Races Alert")
}
