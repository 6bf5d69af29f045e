/*
 * Builds the intent that opens EntityActivity, storing the entity id and topic flag under the
 * extra keys that EntityFeature reads back.
 */
package com.evtetec.search.libsearch.entity

import android.content.Context
import android.content.Intent

fun createIntent(context: Context, selectedEntityId: String, isTopic: Boolean): Intent =
    Intent(context, EntityActivity::class.java).apply {
        putExtra("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID", selectedEntityId)
        putExtra("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_IS_TOPIC", isTopic)
    }
