package com.evtetec.helper.activity

import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.share.ShareData
import com.evtetec.share.ShareIntents
import com.solrotix.model.toolbar.ShareApplicationData

/**
 * Launches share intents. The tracked variants dispatch an ATTEMPT event first.
 */
class ShareLauncher(
    private val activityHelper: ActivityHelper
    ,private val stringHelper: StringHelper
    ,private val shareApplicationData: ShareApplicationData
    ,private val courier: EventChainNode
) {
    /**
     * Builds the body of a share text, including the [shareText], [deeplink], app origin and app URL
     */
    private fun buildShareText(
        shareApplicationData: ShareApplicationData,
        shareText: String?,
        deeplink: String?,
    ): String {
        // Blank parts are skipped and the rest are joined by new lines. For example, text "Hi", no
        // link, origin "O" and URL "U" give "Hi\nO\nU".
        return buildString {
            appendText(shareText, includeSeparator = false)
            appendText(deeplink, includeSeparator = true)
            appendText(shareApplicationData.appOrigin, includeSeparator = true)
            appendText(shareApplicationData.appUrl, includeSeparator = true)
        }.toString()
    }

    /**
     * Returns `true` when the [share] includes either text or link content.
     */
    private fun hasShareContent(share: ShareData): Boolean {
        // An image alone does not count. Without text or link, nothing is launched and no event is
        // sent.
        return !share.text.isNullOrBlank() || !share.linkUrl.isNullOrBlank()
    }

    /**
     * Appends [text] when it is not blank, preceded by a new line if [includeSeparator] is set
     * and the builder already has content.
     */
    private fun StringBuilder.appendText(text: String?, includeSeparator: Boolean = true): StringBuilder {
        if (!text.isNullOrBlank()) {
            // The length check keeps a leading newline out when earlier parts were blank, e.g. no
            // text but a deeplink.
            if (includeSeparator && length > 0) {
                append("\n")
            }
            append(text)
        }
        return this
    }

    /**
     * Sharing just share text. It includes the [shareApplicationData]'s origin and app URL.
     */
    fun shareContent(
        share: ShareData
    ) {
        if (!hasShareContent(share)) {
            return
        }
        activityHelper.startActivityIfNotFinishing(
            intent =
            ShareIntents.createChooser(
                chooserTitle = shareApplicationData.appOrigin,
                subject = share.subject,
                text = buildShareText(
                    shareApplicationData = shareApplicationData,
                    shareText = share.text,
                    deeplink = share.linkUrl
                ),
                imageUri = share.imageUri,
            )
        )
    }

    /**
     * Sharing content also takes into account the content id and content type defined
     * by the [ShareContent] parameter. This method automatically includes shareApplicationData's origin and app URL.
     */
    fun shareContentWithTracking(
        share: ShareData,
        contentId: String,
        shareContentType: ShareContent
    ) {
        if (!hasShareContent(share)) {
            return
        }
        // Dispatched before the intent is handed to startActivityIfNotFinishing. A null subject is
        // sent as an empty title.
        courier.dispatch(
            ShareInteractionEvent(
                detail = ShareInteractionDetail.ATTEMPT,
                contentType = shareContentType,
                title = share.subject ?: "",
                contentId = contentId
            )
        )
        activityHelper.startActivityIfNotFinishing(
            intent =
            ShareIntents.createShareIntent(
                context = activityHelper.getContext().applicationContext,
                packageAction = "${activityHelper.getContext().packageName}.SEND_ACTION",
                contentId = contentId,
                contentType = shareContentType,
                chooserTitle = shareApplicationData.appOrigin,
                subject = share.subject,
                text = buildShareText(
                    shareApplicationData = shareApplicationData,
                    shareText = share.text,
                    deeplink = share.linkUrl
                ),
                imageUri = share.imageUri,
            )
        )
    }

    /**
     * Convenience wrapper of [shareContentWithTracking] for sharing content with tracking
     * defined by a Class implementation.
     *
     * This method automatically includes the [shareApplicationData] origin and app URL.
     */
    fun shareClassContent(
        share: ShareData,
        contentId: String,
        contentType: Class<*>
    ) {
        shareContentWithTracking(
            share = share,
            contentId = contentId,
            shareContentType = ShareContent.ClassContent(contentType)
        )
    }

    /**
     * Convenience wrapper of [shareContentWithTracking] for sharing content with tracking
     * defined by a String implementation.
     *
     * This method automatically includes the [shareApplicationData]'s origin and app URL.
     */
    fun shareCustomContent(
        share: ShareData,
        contentId: String,
        contentType: String
    ) {
        shareContentWithTracking(
            share = share,
            contentId = contentId,
            shareContentType = ShareContent.CustomContent(contentType)
        )
    }
}
