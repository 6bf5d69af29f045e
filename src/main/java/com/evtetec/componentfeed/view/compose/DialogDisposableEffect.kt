/*
 * Compose effect result that, on dispose, disposes the Rx subscription and then calls
 * dismissIfVisible on the dialog fragment when one was given.
 */
package com.evtetec.componentfeed.view.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.DialogFragment
import com.evtetec.componentfeed.view.dismissIfVisible
import io.reactivex.disposables.Disposable

class DialogDisposableEffect(
    private val subscription: Disposable,
    private val fragment: DialogFragment?
) : DisposableEffectResult {

    override fun dispose() {
        subscription.dispose()
        fragment?.dismissIfVisible()
    }
}
