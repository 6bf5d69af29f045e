/*
 * Builds an explicit Intent that starts EntitySelectionActivity from the given context.
 */
package com.evtetec.entityselection

import android.content.Context
import android.content.Intent

fun createIntent(
    context: Context
): Intent = Intent(context, EntitySelectionActivity::class.java)
