package com.evtetec.mvi

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.mvi.view.ComposeMviView
import com.evtetec.mvi.view.LifecycleMviView

/**
 * Used internally to connect the [MviView] to whatever mechanism the library user has decided to use to provide setContent()
 */
class AndroidMviConnector<I : MviIntent, S : MviViewState>(
    private val androidMviCycle: AndroidMviCycle<in I, S>,
    private val androidMviView: LifecycleMviView<I, in S>,
    private val lifecycleEventRelay: LifecycleEventRelay
) {
    fun sendIntent(intent: I) = androidMviCycle.sendIntent(intent)

    /**
     * Internal use attach function. Suppressed to prevent developer use.
     *
     * @suppress internal function.
     */
    fun attach(host: MviHost): View {
        // A view and host that do not match throw IllegalStateException. A null compose view fails
        // the non-null assertion.
        val setter = when {
            androidMviView is BindingMviView<*, *, *> && host is MviHost.ViewBindingHost -> {
                // The binding is stored before the observers are added, because adding an observer
                // replays events up to the current state and may start the cycle at once.
                host.inflateBinding(androidMviView.styleRes, androidMviView.bindingInflater).also {
                    androidMviView.setBinding(it)
                }.root
            }
            androidMviView is ComposeMviView<*, *> && host is MviHost.ComposeHost -> {
                host.setContent(androidMviView.composeContent)
            }
            else -> throw IllegalStateException("${host::class.simpleName} cannot host view of type=${androidMviView::class.simpleName}.")
        }!!
        val lifecycle = host.lifecycle
        // Observers receive events in the order they were added, so the cycle sees each event
        // before the relay does.
        lifecycle.addObserver(androidMviCycle)
        lifecycle.addObserver(lifecycleEventRelay)
        return setter
    }

    /**
     * Pseudo-api allowing binding to this view for library use.
     *
     * @param view view binding to bind to.
     * @param lifecycle [Lifecycle] to add the [AndroidMviCycle] observer to.
     */
    fun bindView(view: ViewBinding, lifecycle: Lifecycle) {
        // Throws IllegalArgumentException for views that are not binding based, such as compose
        // views.
        require(androidMviView is BindingMviView<*, *, *>)

        androidMviView.setBinding(view)

        lifecycle.addObserver(androidMviCycle)
        lifecycle.addObserver(lifecycleEventRelay)
    }
}
