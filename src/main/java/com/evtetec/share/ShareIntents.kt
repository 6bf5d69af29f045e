package com.evtetec.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.helper.activity.ShareContent

/**
 * Share intent helper. Creates a send intent wrapped in a chooser, optionally with a pending intent
 * that fires a broadcast when a target is chosen, so a custom broadcast receiver can track the share.
 */
object ShareIntents {
    /**
     * Creates a chooser whose selection is reported through a broadcast of [packageAction].
     */
    fun createShareIntent(
        context: Context,
        packageAction: String,
        contentId: String,
        contentType: ShareContent,
        chooserTitle: String?,
        subject: String?,
        text: String?,
        imageUri: Uri?
    ): Intent {
        val shareIntent: Intent = createSendIntent(subject, text, imageUri)

        // Broadcast when the user picks a target. The extras let the receiver identify what was
        // shared.
        val intentReceiverIntent = Intent(packageAction)
        intentReceiverIntent.putExtra("content_id", contentId)
        intentReceiverIntent.putExtra("content_type", contentType)
        intentReceiverIntent.putExtra("content_title", subject)

        // The chooser reports the chosen target through this IntentSender.
        return Intent.createChooser(
            shareIntent,
            chooserTitle,
            createReceiverPendingIntent(context, intentReceiverIntent).intentSender
        )
    }

    /**
     * Creates a plain chooser without a broadcast receiver.
     */
    fun createChooser(
        chooserTitle: String? = null,
        subject: String? = null,
        text: String? = null,
        imageUri: Uri? = null
    ): Intent {
        val sharePlusIntent = createSendIntent(subject, text, imageUri)
        return Intent.createChooser(sharePlusIntent, chooserTitle)
    }

    /**
     * Helper method to create base share Intent, set subject, text or image (with text), as well as add launch options.
     *
     * @return Intent     filled with the non-blank arguments provided
     */
    fun createSendIntent(
        subject: String?,
        text: String?,
        imageUri: Uri?
    ): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        // Stays text/plain unless an image is attached.
        intent.type = "text/plain"

        // A null or blank subject or text is left out rather than sent empty.
        if (null != subject && subject.isNotBlank()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        if (null != text && text.isNotBlank()) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }

        if (null != imageUri) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        return intent
    }

    /**
     * Extras do not make PendingIntents distinct. Every receiver intent with the same action and
     * request code 0 shares one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with
     * the latest call's.
     */
    fun createReceiverPendingIntent(context: Context, receiverIntent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            receiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
