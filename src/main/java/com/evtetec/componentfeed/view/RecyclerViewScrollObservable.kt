package com.evtetec.componentfeed.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable

/**
 * Observable that listens for recycler view scroll states.
 *
 * @property view, [RecyclerView], the view that is being observed for scroll events
 * @property onScrollChanged, given the update state, return a type (Observable Contract)
 * @constructor Returns a type "T" given the updated state in the recycler view.
 */
class RecyclerViewScrollObservable<T : Any>(
    private val view: RecyclerView,
    private val onScrollChanged: (currentView: RecyclerView) -> T
) : Observable<T>() {
    @SuppressLint("RestrictedApi")
    override fun subscribeActual(observer: Observer<in T>) {
        // Off the main thread, checkMainThread reports an error to the observer and returns false,
        // so no listener is added.
        if (!checkMainThread(observer)) return
        val listener = ScrollListenerObserver(view, observer, onScrollChanged)
        // onSubscribe precedes adding the listener so the observer holds the disposable before any
        // scroll event can arrive.
        observer.onSubscribe(listener)
        view.addOnScrollListener(listener)
    }

    /**
     * Creates a new android [RecyclerView.OnScrollListener] to
     * pass updated states to the observer.
     *
     * @property view, [RecyclerView], the view that is being observed for scroll events
     * @property observer,[Observer], rx java observer to relay data to
     * @property onScrollChanged, function to be evaluated when scroll changed event happens
     */
    class ScrollListenerObserver<T : Any>(
        private val view: RecyclerView,
        private val observer: Observer<in T>,
        private val onScrollChanged: (currentView: RecyclerView) -> T
    ) : RecyclerView.OnScrollListener(), Disposable {
        private val disposable = object : MainThreadDisposable() {

            override fun onDispose() {
                // MainThreadDisposable runs onDispose on the main thread, so the listener is
                // removed there even when dispose is called from another thread.
                view.removeOnScrollListener(this@ScrollListenerObserver)
            }
        }

        override fun dispose() {
            disposable.dispose()
        }

        override fun isDisposed() = disposable.isDisposed

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Drops events delivered after dispose but before removal runs; the mapper always gets
            // the observed view.
            if (!isDisposed()) observer.onNext(onScrollChanged(view))
        }
    }
}
