/*
 * Handles links passed to openUrl by turning mailto links into a system share chooser. The link's
 * subject and body parameters are cut out by plain string search and URL-decoded. The chooser is
 * launched only when the link is a mailto link and both values are non-empty; any other link does
 * nothing.
 */
package com.evtetec.abcnews.webview

import androidx.fragment.app.FragmentActivity
import com.evtetec.share.ShareData
import com.evtetec.share.ShareIntents
import com.solrotix.webview.WebLinkHandler
import java.net.URLDecoder

class MailtoShareHandler : WebLinkHandler {
    override fun openUrl(url: String, activity: FragmentActivity) {
        val shareData = parseSharingData(url)

        // Empty values count as missing, so a link like "mailto:?subject=&body=x" shares nothing.
        if (shareData != null && !shareData.text.isNullOrEmpty() && !shareData.subject.isNullOrEmpty()) {
            launchShareIntent(shareData, activity)
        }
    }

    private fun launchShareIntent(shareData: ShareData, activity: FragmentActivity?) {
        val shareIntent = ShareIntents.createChooser(subject = shareData.subject, text = shareData.text)
        // When activity is null, nothing is started.
        activity?.startActivity(shareIntent)
    }

    // Only mailto links carrying both a subject and a body are turned into share data
    private fun parseSharingData(url: String): ShareData? {
        var shareData: ShareData? = null

        if (url.startsWith(MAILTO) && url.contains(SUBJECT) && url.contains(BODY)) {
            val subject = extractSubject(url)
            val body = extractBody(url)

            shareData = ShareData(subject, body)
        }

        return shareData
    }

    private fun extractBody(url: String): String? {
        var body: String? = null
        val bodyIndex = url.indexOf(BODY)

        if (bodyIndex != -1) {
            // The body runs to the end of the URL, so any parameter after it becomes part of the
            // text.
            body = url.substring(bodyIndex + BODY.length)
            // URLDecoder turns "+" into a space and %XX escapes into UTF-8 characters; a malformed
            // escape throws, and the raw text is kept.
            body = try { URLDecoder.decode(body, ENCODING) } catch (e: IllegalArgumentException) { body }
        }

        return body
    }

    private fun extractSubject(url: String): String? {
        var subject: String? = null
        val subjectIndex = url.indexOf(SUBJECT)

        // When subjectIndex is -1 the search starts from 0, but the result is unused because of
        // the check below.
        var subjectEndingIndex = url.indexOf(SUBJECT_ENDING, subjectIndex)
        if (subjectIndex != -1) {
            // The subject may be the last parameter, with no "&" after it
            if (subjectEndingIndex == -1) {
                subjectEndingIndex = url.length
            }
            // For "mailto:?subject=Hi%20there&body=Read" this takes "Hi%20there", which decodes to
            // "Hi there".
            subject = url.substring(subjectIndex + SUBJECT.length, subjectEndingIndex)
            subject = try { URLDecoder.decode(subject, ENCODING) } catch (e: IllegalArgumentException) { subject }
        }

        return subject
    }

    companion object {
        private const val MAILTO = "mailto:"
        private const val SUBJECT = "subject="
        private const val SUBJECT_ENDING = "&"
        private const val BODY = "body="
        private const val ENCODING = "UTF-8"
    }
}
