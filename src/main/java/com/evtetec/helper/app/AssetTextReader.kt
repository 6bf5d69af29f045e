/*
 * Reads a whole asset file from the application's assets into a String and closes the reader
 * afterwards.
 */
package com.evtetec.helper.app

import android.app.Application

class AssetTextReader(private val application: Application) {

    fun readAsset(fileName: String): String? {
        return application.assets?.open(fileName)
            ?.bufferedReader()
            ?.use { it.readText() }
    }
}
