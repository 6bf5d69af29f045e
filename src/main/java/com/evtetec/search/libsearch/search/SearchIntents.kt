/*
 * Builds an explicit intent that starts SearchActivity from the given context.
 */
package com.evtetec.search.libsearch.search

import android.content.Context
import android.content.Intent

fun searchIntent(context: Context): Intent =
    Intent(context, SearchActivity::class.java)
