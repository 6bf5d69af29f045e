/*
 * Activity-result contract that launches the caller's intent unchanged and returns the result's
 * data URI.
 */
package com.evtetec.abcnews.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

class UriResultContract : ActivityResultContract<Intent, Uri?>() {
    @CallSuper
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun getSynchronousResult(
        context: Context,
        input: Intent
    ): SynchronousResult<Uri?>? {
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Only RESULT_OK yields a value, the returned intent's data; cancellation, other codes or
        // a missing intent give null.
        return if (resultCode != Activity.RESULT_OK) null else intent?.data
    }
}
