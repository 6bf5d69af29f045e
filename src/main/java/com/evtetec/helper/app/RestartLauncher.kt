/*
 * Restarts the application. restartApp starts RestartHelperActivity in a cleared new task and
 * hands it the app's launch intent; that activity starts the intent, then ends the process.
 * RestartLauncher offers the same call as a plain function on an object.
 */
package com.evtetec.helper.app

import android.app.Application
import android.content.Intent

fun Application.restartApp() {
    val intent = Intent(this, RestartHelperActivity::class.java).apply {
        // NEW_TASK is required to start an activity from an Application context. CLEAR_TASK
        // removes the activities already in that task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        putExtra("extra_restart_intent", getRestartIntent())
    }
    startActivity(intent)
}

private fun Application.getRestartIntent(): Intent {
    // checkNotNull throws IllegalStateException naming the package when the package has no launch
    // activity.
    return checkNotNull(
        packageManager.getLaunchIntentForPackage(packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    ) { "Unable to determine default activity for $packageName" }
}

object RestartLauncher {

    fun restartApp(application: Application) {
        application.restartApp()
    }
}
