/*
 * Supplies a view's intent stream: intents() merges the subclass's sources with intents pushed
 * through produceIntent, and bindIntentStream feeds any further observable into that same push
 * channel. Subscriptions made that way are tracked together and released by stop.
 */
package com.evtetec.mvi

import com.evtetec.extension.rx.onErrorAndEmpty
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class MviBaseView<Intent : MviIntent, ViewState : MviViewState> constructor(
    private val exceptionHandler: (Throwable) -> Unit
) : MviView<Intent, ViewState> {
    private val disposables = CompositeDisposable()
    /**
     * Serialized so produceIntent may be called from several threads; a PublishSubject drops
     * intents pushed while nothing subscribes to intents().
     */
    private val intentSubject: Subject<Intent> = PublishSubject.create<Intent>().toSerialized()

    final override fun intents(): Observable<Intent> {
        // createIntentSources runs again on every intents() call, so each call builds new source
        // streams.
        val sources = createIntentSources().map { it.onErrorAndEmpty(exceptionHandler) }
        return Observable.merge(sources).mergeWith(intentSubject)
    }

    fun Observable<out Intent>.bindIntents() {
        bindIntentStream()
    }

    protected fun Observable<out Intent>.bindIntentStream(): Disposable {
        val disposable = subscribe(::produceIntent)
        disposable.addDisposable()
        return disposable
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }
    
    fun produceIntent(intent: Intent) {
        intentSubject.onNext(intent)
    }

    override fun stop() {
        // clear, unlike dispose, keeps the container usable, so streams bound after stop are
        // tracked again.
        disposables.clear()
    }
    
    protected abstract fun createIntentSources(): List<Observable<out Intent>>
}
