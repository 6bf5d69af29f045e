/*
 * Returns a rebuilt Uri with a component_id query parameter appended.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri

fun Uri.appendComponentId(id: String): Uri =
    buildUpon().appendQueryParameter("component_id", id).build()
