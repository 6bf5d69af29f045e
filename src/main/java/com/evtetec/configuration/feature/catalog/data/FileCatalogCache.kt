/*
 * Reads and writes a catalog cache file. Writes go to a temporary file in the application's cache
 * directory, which is then renamed over the target.
 */
package com.evtetec.configuration.feature.catalog.data

import android.app.Application
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

class FileCatalogCache(private val application: Application, private val cacheFile: File) {

  fun <T> readCache(consumeSource: (BufferedSource) -> T): T? {
    // Returns null when no cache file exists; otherwise it returns the consumer's result and
    // closes the source afterwards.
    if (!cacheFile.exists()) return null
    return FileInputStream(cacheFile).source().buffer().use(consumeSource)
  }

  fun writeCache(json: String): Boolean {
    val file = File.createTempFile(UUID.randomUUID().toString(), null, application.cacheDir)
    return try {
      FileOutputStream(file).sink().buffer().use { it.writeUtf8(json) }
      // If the rename fails, the temporary file is deleted and false is returned; a write error is
      // handled the same way.
      file.renameTo(cacheFile).also {
        if (!it) {
          file.delete()
        }
      }
    } catch (e: Exception) {
      file.delete()
      false
    }
  }
}
