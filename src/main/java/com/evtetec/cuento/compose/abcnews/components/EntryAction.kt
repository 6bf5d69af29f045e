/*
 * Holds an entry's optional title and its required destination Uri.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri

internal data class EntryAction(val title: String?, val uri: Uri)
