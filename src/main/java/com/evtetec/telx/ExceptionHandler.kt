package com.evtetec.telx

/**
 * Receives TelxFatalException, which always carries a message and a cause.
 */
interface ExceptionHandler {
    /**
     * On fatal error.
     *
     * @param exception TelxFatalException
     */
    fun onFatalError(exception: TelxFatalException)
}
