package com.evtetec.abcnews.performance

import android.content.Context
import android.os.SystemClock
import androidx.startup.Initializer

class StartupTimestamper : Initializer<Unit> {

  // Runs during App Startup, so this marks the start of the cold launch
  override fun create(context: Context) {
    startTimeMillis = SystemClock.uptimeMillis()
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  companion object {
    @get:JvmName("getStartTimeMillis")
    var startTimeMillis: Long = 0L
      private set
  }
}
