package com.evtetec.helper.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evtetec.courier.EventChainNode
import com.evtetec.extensions.getInstalledPackagesCompat

/**
 * Receives the result of a share event; dispatching a TELX [ShareInteractionEvent] to notify
 * internal TELX event clients that a share was successfully made.
 */
class ShareResultReceiver(
    private val courier: EventChainNode
) : BroadcastReceiver() {

    /**
     * Attempts to find the application label for a given [component] with the given [context]. If
     * the target [Context] is unavailable, the [component] is returned instead.
     */
    private fun resolveAppLabel(
        context: Context?,
        component: String
    ): String {
        // With no context, or no installed package whose name equals component, the raw
        // component string is returned. Otherwise the first such package's label is used.
        val packages = context?.packageManager?.getInstalledPackagesCompat(0) ?: return component
        val target = packages.find {
            it.packageName == component
        } ?: return component

        return target.applicationInfo.loadLabel(context.packageManager).toString()
    }

    private fun buildShareEvent(
        shareBundle: Bundle?,
        appName: String,
    ): ShareInteractionEvent {

        val contentType = shareBundle?.let {
            if (Build.VERSION.SDK_INT >= 33)
                // API 33 added the typed getParcelable. Older levels use the untyped form.
                it.getParcelable("content_type", ShareContent::class.java)
            else
                it.getParcelable<ShareContent>("content_type")
        }
        // Missing keys give an empty title and id and a null contentType. The event is still
        // SUCCESS.
        return ShareInteractionEvent(
            detail = ShareInteractionDetail.SUCCESS,
            contentType = contentType,
            title = shareBundle?.getString("content_title") ?: "",
            contentId = shareBundle?.getString("content_id") ?: "",
            method = appName
        )
    }

    private fun resolveComponentLabel(context: Context?, it: String): String {
        val startIndex = it.indexOf("/")
        val endIndex = it.indexOf("{")

        // A ComponentName string looks like "ComponentInfo{pkg/pkg.Main}". The text between "{"
        // and "/" is the package, here "pkg". Any other shape gives "unknown".
        return if(endIndex > -1 && startIndex > endIndex) {
            resolveAppLabel(
                context,
                it.subSequence(endIndex + 1, startIndex).toString()
            )
        } else "unknown"
    }

    private fun resolveTargetName(context: Context?, component: String?): String {
        return when {
            // "clipboard" and "messaging" are matched case-insensitively and reported as fixed
            // labels.
            component.isNullOrBlank() -> "unknown"
            component.equals("clipboard", ignoreCase = true) -> "copy link"
            component.equals("messaging", ignoreCase = true) -> "sms"
            else -> resolveComponentLabel(context, component)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The chosen component is delivered as a ComponentName, so read it untyped and use its string form.
        val componentStr = intent
            ?.extras
            ?.get(Intent.EXTRA_CHOSEN_COMPONENT)
            ?.toString()

        // The event is dispatched even when intent or context is null; the method is then
        // "unknown".
        courier.dispatch(
            buildShareEvent(
                shareBundle = intent?.extras,
                appName = resolveTargetName(context, componentStr)
            )
        )
    }
}
