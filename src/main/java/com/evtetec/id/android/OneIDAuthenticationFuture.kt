/*
 * Presents a Cipher result as a Future that a one-shot latch releases. A thread that calls get
 * blocks until either complete supplies the cipher or cancel fires the cancellation signal. If
 * cancel comes first, get is released and returns null.
 */
package com.evtetec.id.android

import androidx.core.os.CancellationSignal

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher

internal class OneIDAuthenticationFuture(private val cancellationSignal: CancellationSignal) : Future<Cipher> {
    private val countDownLatch = CountDownLatch(1)
    private var enabledCipher: Cipher? = null

    override fun cancel(mayInterruptIfRunning: Boolean) : Boolean {
        // Only a call that finds the latch still open and the signal not yet cancelled does
        // anything; later calls return false.
        return if (!isDone && !isCancelled) {
            cancellationSignal.cancel()
            // Counting down releases any thread blocked in get, which then reads the cipher, still
            // null unless complete has run.
            countDownLatch.countDown()
            true
        } else {
            false
        }
    }
    fun complete(cipher: Cipher) {
        enabledCipher = cipher
        countDownLatch.countDown()
    }
    override fun isCancelled(): Boolean = cancellationSignal.isCanceled
    override fun isDone(): Boolean = countDownLatch.count == 0L
    override fun get(): Cipher? {
        countDownLatch.await()
        return enabledCipher
    }
    override fun get(timeout: Long, unit: TimeUnit): Cipher? {
        // The await result is ignored, so when the wait times out, get returns whatever is stored,
        // which is null if complete has not run.
        countDownLatch.await(timeout, unit)
        return enabledCipher
    }
}
