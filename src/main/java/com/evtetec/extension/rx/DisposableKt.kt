/*
 * Adds a disposable to a composite and discards the Boolean result of add.
 */
package com.evtetec.extension.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun CompositeDisposable.addDisposable(disposable: Disposable) {
    add(disposable)
}
