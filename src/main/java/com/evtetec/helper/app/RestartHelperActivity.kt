/*
 * A trampoline activity that relaunches the app and then ends the process. It reads the Intent
 * stored under extra_restart_intent, starts it, finishes itself and exits the runtime.
 */
package com.evtetec.helper.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RestartHelperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelableExtra; older versions fall back to the deprecated
        // untyped call.
        val restartIntent: Intent? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("extra_restart_intent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("extra_restart_intent")
        }
        startActivity(restartIntent)
        finish()
        // Exiting right after startActivity means the started activity comes up in a new process
        // rather than this one.
        Runtime.getRuntime().exit(0)
    }
}
