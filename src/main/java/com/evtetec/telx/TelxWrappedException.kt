/*
 * Exception that carries a message and wraps an optional cause.
 */
package com.evtetec.telx

class TelxWrappedException(message: String?, private val throwable: Throwable?) : Exception(message, throwable)
