/*
 * Lifecycle observer that pushes a Unit signal into the emitter through tryNext each time the
 * owner resumes.
 */
package com.evtetec.componentfeed.view.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.extension.rx.tryNext
import io.reactivex.ObservableEmitter

class ResumeSignalObserver internal constructor(
    private val emitter: ObservableEmitter<Unit>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        emitter.tryNext(Unit)
    }
}
