/*
 * Wraps a Controller that produces an unauthenticated id (UNID) and a reason string, exposes them
 * through UNIDController, and receives Controller.Listener callbacks. The constructor injects the
 * Dagger fields first, then builds the Controller from the stored config and registers this object
 * as its listener. setGuest and getUnidAndReason both queue work on one background thread that
 * waits up to 10 seconds for the controller's result. That work copies the value and reason into
 * the shared unidHandler. onInit logs whether UNID is enabled and, if it is, triggers that same
 * fetch.
 */
package com.evtetec.id.android

import android.content.Context

import com.evtetec.dtss.unid.Controller
import com.evtetec.dtss.unid.UnauthenticatedId
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.lightbox.InjectedExclusionStrategy
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.tracker.TrackerEventKey
import com.google.gson.GsonBuilder

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONObject

/**
 * Implementation for UNIDController
 *
 */
class OneIDUNIDController : UNIDController, Controller.Listener {
    /**
     * One worker thread, so queued waits run one at a time in the order they were submitted and
     * never overlap on unidHandler.
     */
    private val serialExecutor: ExecutorService = Executors.newFixedThreadPool(1)
    private var controller: Controller

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var unidHandler: UNIDHandler

    @Inject
    internal lateinit var configHandler: ConfigHandler

    @Inject
    internal lateinit var swid: SWID

    /**
     * Creates the controller that provides the Unauthenticated Id (UNID)
     *
     * @param appContext used to construct a [Controller].
     */
    constructor(appContext: Context) {
        // Must run before the next line: configHandler is lateinit and would throw
        // UninitializedPropertyAccessException if read before injection.
        OneIDDagger.getComponent().inject(this)
        val config = configHandler.get()
        // Passing this as the listener routes onInit, onSendSuccess and onSendFailure back into
        // this class.
        controller = Controller(config.clientId, config.environment.toString(), config.language, appContext, this)
    }

    override fun setGuest(guest: Guest?, context: Context) {
        // A null guest yields a null JSONObject, which is still passed on to the controller.
        val guestJSON: JSONObject? = guest?.let {
            // serializeNulls keeps null fields as explicit JSON nulls rather than omitting them;
            // fields are filtered by InjectedExclusionStrategy.
            val gson = GsonBuilder()
                    .setExclusionStrategies(InjectedExclusionStrategy())
                    .serializeNulls()
                    .create()
            val guestStr = gson.toJson(it)
            JSONObject(guestStr)
        }

        controller.setGuest(guestJSON, context)
        // Runs after controller.setGuest has been called. Any exception, including a timeout, is
        // swallowed here, so unidHandler keeps its previous values.
        serialExecutor.submit {
            try {
                val unid = controller.unidAndReason.get(10L, TimeUnit.SECONDS)
                unidHandler.unid = unid.value
                unidHandler.reason = unid.reason
            }
            catch (ex: Exception) {}
        }
    }

    /**
     * Reads straight from the controller without waiting, unlike getUnidAndReason.
     */
    override fun getUnid(): String {
        return controller.unid
    }

    override fun getUnidReason(): String {
        return controller.reason
    }

    /**
     * Returns at once; the callback fires later on the executor thread, not on the caller's
     * thread.
     */
    override fun getUnidAndReason(trackerEventKey: TrackerEventKey?, callback: OneIDCallback<UnidCallbackData>) {
        // wait on the background thread
        serialExecutor.submit {
            try {
                // wait up to 10 seconds for the UNID
                val unid = controller.unidAndReason.get(10L, TimeUnit.SECONDS)

                // Capacity 4 for the two entries added below.
                val resultData = HashMap<String, String>(4)
                resultData["unid"] = unid.value
                resultData["unidReason"] = unid.reason

                unidHandler.unid = unid.value
                unidHandler.reason = unid.reason

                // The tracker event is finished only when a key is supplied; onInit passes null.
                trackerEventKey?.apply {
                    tracker.finishEvent(this, false)
                }
                callback.onSuccess(UnidCallbackData(true, null, resultData))
            } catch (ex: Exception) {
                trackerEventKey?.apply {
                    tracker.finishEvent(this, false, "MISSING_VALUE", "FAILURE_BY_DESIGN", "missing(unidValue)")
                }
                callback.onFailure(UnidCallbackData(false, OneIDError("MISSING_VALUE", "Unable to retrieve UNID", ex)))
            }
        }

    }

    /**
     * Called by the Controller. The enabled flag is logged as the text "enabled(true)" or
     * "enabled(false)".
     */
    override fun onInit(enabled: Boolean) {
        // Log the UNID initialization state
        tracker.trackInstantEvent(null, false, EventAction.LOG_INIT_UNID, swid.get(), null, null, String.format("enabled(%s)", if (enabled) "true" else "false"), null, false)

        if (enabled) {
            // On success the result map holds the "unid" and "unidReason" keys filled in by
            // getUnidAndReason.
            getUnidAndReason(null, object : OneIDCallback<UnidCallbackData> {
                override fun onSuccess(data: UnidCallbackData) {
                    // store the unid values
                    unidHandler.unid = data.result?.get("unid")
                    unidHandler.reason = data.result?.get("unidReason")
                }

                override fun onFailure(data: UnidCallbackData) {
                    // do nothing
                }
            })
        }
    }

    override fun onSendSuccess(unauthenticatedId: UnauthenticatedId?) {
    }

    override fun onSendFailure(message: String?) {
    }
}
