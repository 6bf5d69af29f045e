package com.soldedor.android.manager

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.soldedor.android.R
import com.soldedor.android.views.article.ArticleActivity

/**
 * Opens a link tapped inside embedded web content: a story on the station's own site opens in the
 * article reader (which takes the story id from the path), anything else in the browser.
 */
object LinkManager {
    private const val TAG = "LinkManager"

    @JvmStatic
    fun handleLink(context: Context, url: String) {
        val uri = Uri.parse(url)
        val domain = context.getString(R.string.link_domain)
        val host = uri.host.orEmpty()
        val intent = if (host == domain || host.endsWith(".$domain")) {
            Intent(Intent.ACTION_VIEW, uri, context, ArticleActivity::class.java)
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "No activity for $url", e)
        }
    }
}
