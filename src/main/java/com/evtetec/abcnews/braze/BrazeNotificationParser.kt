package com.evtetec.abcnews.braze

import android.content.Intent
import android.os.Bundle
import com.evtetec.api.unison.raw.notification.NotificationData
import com.evtetec.log.LogRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import java.io.IOException

/**
 * Parses Braze push notification [Intent]s into [NotificationData].
 */
class BrazeNotificationParser(
  private val moshi: Moshi
) {

  private fun parsePayload(payload: String): NotificationData? {
    var notificationData: NotificationData? = null
    try {
      // Valid JSON null also yields null here.
      notificationData = moshi.adapter(NotificationData::class.java).fromJson(payload)
    } catch (e: JsonDataException) {
      // Only exceptions of the caught types are logged and turned into a null result. Any other
      // exception propagates to the caller.
      LogRegistry.debugSink.logThrowable(e)
    } catch (e: IOException) {
      LogRegistry.debugSink.logThrowable(e)
    }
    return notificationData
  }

  fun parseNotificationData(intent: Intent): NotificationData? {
    // The JSON sits under "data" inside the "extra" bundle. A missing bundle, missing key or empty
    // string returns null without parsing.
    val notificationBundle: Bundle? = intent.getBundleExtra("extra")
    val payload = notificationBundle?.getString("data")

    return if (!payload.isNullOrEmpty()) parsePayload(payload) else null
  }

}
