package com.evtetec.helper.app

import android.app.Application
import android.widget.Toast

/**
 * Shows toasts with the application context.
 */
class AppService(private val application: Application) {

    fun showToast(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }
}
