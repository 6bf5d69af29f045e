/*
 * Turns component action URIs into feed events. The URI host picks the action (share,
 * informationDialog, follow or unfollow), and query parameters or path segments supply its data.
 * Each helper returns null when required data is missing, and handle passes that null on, as it
 * does for any other host.
 */
package com.evtetec.abcnews.component

import android.net.Uri
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.componentfeed.view.ComponentActionHandler as ComponentFeedActionHandler
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.extension.nullIfBlank
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.share.ShareData

class ComponentActionHandler : ComponentFeedActionHandler {
    private fun informationDialogAction(uri: Uri, componentData: ComponentData<*>): ComponentFeedEvent? {
        // A blank or missing message drops the whole dialog, while the other parameters may stay
        // null.
        val message = uri.getQueryParameter("message").nullIfBlank() ?: return null
        val title = uri.getQueryParameter("title")
        val okButtonText = uri.getQueryParameter("buttonText")
        val dismissButtonText = uri.getQueryParameter("dismissText")
        val uriString = uri.getQueryParameter("actionUri")

        // The OK button text defaults to "Close", and an actionUri, if present, becomes a
        // ComponentAction tied to the same component data.
        return ComponentFeedEvent.ShowInformationDialog(
            ComponentFeedInformationDialog(
                title,
                message,
                okButtonText ?: "Close",
                dismissButtonText,
                uriString?.let { ComponentAction(Uri.parse(it), componentData) })
        )
    }

    private fun shareAction(uri: Uri, contentReference: ModelReference.TypedReference<*>?): ComponentFeedEvent? {
        val title = uri.getQueryParameter("title")
        val url = uri.getQueryParameter("url")

        // Both a non-empty url and a content reference are required. The title may be null and is
        // used as both subject and text.
        if (url.isNullOrEmpty()) {
            return null
        }

        contentReference ?: return null

        return ComponentFeedEvent.Share(
            ShareData(subject = title, text = title, linkUrl = url),
            contentReference
        )
    }

    private fun contentReferenceFromPath(uri: Uri): ModelReference.TypedReference<*>? {
        // The first path segment picks the tag class and the second is the id: a path of
        // /location/abc yields a Location reference with id "abc".
        val modelId = uri.pathSegments.getOrNull(1)
        val modelClass = uri.pathSegments.firstOrNull().let { type ->
            when (type) {
                "topic" -> ContentTag.Topic::class.java
                "interest" -> ContentTag.Interest::class.java
                "location" -> ContentTag.Location::class.java
                "election" -> ContentTag.Election::class.java
                "live-activity" -> ContentTag.LiveActivity::class.java
                else -> null
            }
        }

        // The id is kept only when the type was recognised, so the !! below cannot fail.
        return modelId?.takeIf { modelClass != null }
            ?.let { id ->
                ModelReference.TypedReference(modelClass!!, id)
            }
    }

    override fun handle(componentAction: ComponentAction): ComponentFeedEvent? {
        // The URI host, not its path, names the action.
        return when (componentAction.uri.host) {
            "share" -> shareAction(componentAction.uri, componentAction.componentData.findModelDescriptor())
            "informationDialog" -> informationDialogAction(componentAction.uri, componentAction.componentData)
            "follow" -> {
                val contentReference = contentReferenceFromPath(componentAction.uri)
                when {
                    contentReference != null -> ComponentFeedEvent.AddFollowByReference(contentReference)
                    else -> null
                }
            }
            "unfollow" -> {
                val contentReference = contentReferenceFromPath(componentAction.uri)
                when {
                    contentReference != null -> ComponentFeedEvent.RemoveFollowByReference(contentReference)
                    else -> null
                }
            }
            else -> null
        }
    }

}
