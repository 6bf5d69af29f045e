package com.evtetec.softwarelicense.view

import android.content.Context
import android.content.Intent

/**
 * Convenience method to generate an intent to launch the [SoftwareLicenseActivity].
 * @param context The context from which to launch the activity.
 * @param fileName (Optional) The filename of the json license file in the assets folder.
 * @param title (Optional) The title to be shown in the toolbar.
 */
fun softwareLicenseIntent(context: Context, fileName: String?, title: String?) =
    Intent(context, SoftwareLicenseActivity::class.java).apply {
        // These keys must match what the reading side looks up; a null value is stored and read
        // back as null.
        putExtra("fileName", fileName)
        putExtra("title", title)
    }
