/*
 * Shows page-supplied full-screen views inside the activity's content view and routes the
 * WebView's file-chooser requests through an activity result launcher. The launcher is registered
 * with the activity's ActivityResultRegistry when the client is built, so the helper's context
 * must be a ComponentActivity or the `as` cast throws. onShowFileChooser stores the WebView's
 * callback, and the launcher's result handler later delivers the chosen Uri to it. Show and hide
 * of custom views share customView and customViewContainer.
 */
package com.evtetec.abcnews.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.log.LogRegistry

class WebViewChromeClient(
    private val activityHelper: ActivityHelper,
) : WebChromeClient() {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val activityResultRegistry = (activityHelper.getContext() as ComponentActivity).activityResultRegistry
    /**
     * A non-null Uri is delivered as a one-element array; a null result is passed on as null.
     */
    private var fileChooserLauncher = activityResultRegistry.register(FILE_CHOOSER_KEY, UriResultContract()) { uri ->
        if (uri != null) {
            filePathCallback?.onReceiveValue(arrayOf(uri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
    }

    // Full-screen view supplied by the page and the container showing it
    private var customView: View? = null
    private var customViewContainer: FrameLayout? = null

    /**
     * The view is removed from the container found by the last show call, and clearing customView
     * lets the next show call add a view again.
     */
    override fun onHideCustomView() {
        super.onHideCustomView()
        customViewContainer?.removeView(customView)
        activityHelper.applyFitSystemWindows()
        customView = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // The container is looked up again on each call, before the duplicate check, so
        // onHideCustomView removes the view from the current content view.
        customViewContainer = activityHelper.getContentView()
        // A custom view is already shown: hide it instead of showing another
        if (customView != null) {
            // A second show request while a view is displayed acts as a toggle and returns before
            // low-profile mode is applied.
            onHideCustomView()
            return
        }
        // Only FrameLayout views are added and tracked; for any other view nothing is stored, but
        // low-profile mode is still applied.
        if (view is FrameLayout) {
            customView = view
            customViewContainer?.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL))
        }
        activityHelper.applyLowProfile()
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {
        try {
            // The callback is stored before launching so the registered result handler answers
            // this request.
            this.filePathCallback = filePathCallback
            val intent = fileChooserParams.createIntent()
            val mimeTypes = arrayOf("application/pdf", "text/*", "image/*", "application/x-mpegurl")
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            fileChooserLauncher.launch(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            LogRegistry.debugSink.logThrowable(e)
            // Returning false tells the WebView that this client will not answer the request.
            return false
        }
    }

    companion object {
        private const val FILE_CHOOSER_KEY = "WEBVIEW_FILE_CHOOSER_KEY"
    }
}
