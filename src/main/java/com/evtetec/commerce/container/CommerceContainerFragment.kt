/*
 * Fragment host for the container presenter that forwards each activity result as an
 * ActivityResult system event.
 */
package com.evtetec.commerce.container

import android.content.Intent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult

internal class CommerceContainerFragment : MviFragment<CommerceContainerPresenter>() {
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Passes the request code, result code and possibly null intent through unchanged, before
        // the superclass handler runs.
        sendSystemEvent(
            ActivityResult(
                requestCode,
                resultCode,
                data
            )
        )
        super.onActivityResult(requestCode, resultCode, data)
    }
}
