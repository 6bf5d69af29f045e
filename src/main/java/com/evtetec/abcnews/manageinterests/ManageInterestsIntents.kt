/*
 * Opens ManageInterestsActivity for a layout named by id, wrapped as an IdLayoutIdentifier.
 */
package com.evtetec.abcnews.manageinterests

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createIntent

fun createIntent(context: Context, id: String): Intent {
    val layoutIdentifier = LayoutIdentifier.IdLayoutIdentifier(id)
    // The four-argument call resolves to the imported entity-layout createIntent, not this
    // two-argument function. The title is always the fixed text "Manage Interests".
    return createIntent(context, ManageInterestsActivity::class.java, layoutIdentifier, title = "Manage Interests")
}
