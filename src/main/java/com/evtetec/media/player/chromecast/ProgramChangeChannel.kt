package com.evtetec.media.player.chromecast

import android.util.Log
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject

class ProgramChangeChannel : Cast.MessageReceivedCallback {

    companion object {
        private const val AIRING_ID = "airingId"
        private const val TAG = "ProgramChangeChannel"
    }

    private val airingIdSubject = PublishSubject.create<String>()

    /**
     * Exposes airing ID update events which will be triggered when Chromecast
     * receiver finds the content has changes.
     * @return Observable of airing id which is supplied by Chromecast
     */
    fun getAiringIdStream(): Observable<String> {
        return airingIdSubject
    }

    override fun onMessageReceived(device: CastDevice, namespace: String, message: String) {
        // A message that is not valid JSON or has no airingId parses to null and is dropped here,
        // so subscribers only ever receive parsed IDs.
        val airingId = parseAiringId(message) ?: return
        airingIdSubject.onNext(airingId)
    }

    private fun parseAiringId(message: String): String? {
        var airingId: String? = null
        try {
            // getString throws JSONException when the key is absent, which the catch below logs
            // and turns into a null result.
            airingId = JSONObject(message).getString(AIRING_ID)
        } catch (e: JSONException) {
            Log.e(TAG, "Parsing Error: $e", e)
        }
        return airingId
    }

}
