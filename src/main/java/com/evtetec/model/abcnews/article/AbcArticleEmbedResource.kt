package com.evtetec.model.abcnews.article

import android.net.Uri
import androidx.compose.runtime.Immutable

/***
 * Model that represents a single titled item/resource and the action it opens
 */

@Immutable
data class AbcArticleEmbedResource(val title: String, val action: Uri)
