package com.evtetec.cuento.eventdispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Filters entities based on custom logic.
 *
 * @param T the type of entity this filter applies to.
 * @property predicate the predicate used to test entities.
 */
sealed class EventFilter<in T> private constructor(
    protected val predicate: (T) -> Boolean
) {

    /**
     * Returns whether [t] passes this filter.
     */
    abstract fun matches(t: T): Boolean

    /**
     * A filter which may be scoped to a lifecycle.
     *
     * @param T the type of entity this filter applies to.
     * @param predicate the predicate used to test entities.
     */
    sealed class ScopedEventFilter<T> protected constructor(
        predicate: (T) -> Boolean
    ) : EventFilter<T>(predicate) {

        /**
         * When set, the child can only add acceptances; it never makes an event fail.
         */
        private var child: EventFilter<T>? = null
        private var childObserver: DestroyObserver? = null

        override fun matches(t: T): Boolean {
            // The child is asked first; if it accepts, the predicate is never invoked.
            return if (child?.matches(t) != true) {
                predicate.invoke(t)
            } else {
                true
            }
        }

        open fun attach(child: EventFilter<T>, lifecycle: Lifecycle?) {
            // Re-attaching the same child does nothing. An already DESTROYED lifecycle is ignored
            // because it sends no further ON_DESTROY to detach the child. With a null lifecycle
            // the child stays until replaced or detached.
            if (child != this.child && lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                this.child = child
                val observer = lifecycle?.let {
                    DestroyObserver(it) {
                        // Replacing the observer destroys the old one, which runs this callback;
                        // the check stops it detaching a newer child.
                        if (this.child == child) {
                            detach()
                        }
                    }
                }
                setObserver(observer)
            }
        }

        open fun detach() {
            // Cleared first, so the old observer's callback sees a different child and does not
            // re-enter detach.
            child = null
            setObserver(null)
        }

        private fun setObserver(value: DestroyObserver?) {
            this.childObserver?.destroy()
            this.childObserver = value
            value?.register()
        }

        /**
         * A filter which rejects all events unless an attached child accepts them.
         *
         * @param T the type of entity this filter applies to.
         */
        class RejectAllFilter<T>(action: (T) -> Boolean = { false }) : ScopedEventFilter<T>(action) {

            override fun matches(t: T): Boolean {
                return super.matches(t)
            }
        }
    }

    /**
     * Triggers a callback when the lifecycle is destroyed.
     *
     * @property lifecycle the lifecycle observed by this object.
     * @property onDestroy the action to trigger when the lifecycle is destroyed.
     */
    private class DestroyObserver(
        private val lifecycle: Lifecycle,
        private val onDestroy: () -> Unit
    ) : LifecycleEventObserver {

        fun register() {
            lifecycle.addObserver(this)
        }

        fun destroy() {
            onDestroy.invoke()
            lifecycle.removeObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> destroy()
                Lifecycle.Event.ON_CREATE,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_ANY,
                Lifecycle.Event.ON_STOP -> {
                    // pass
                }
            }
        }


    }
}
