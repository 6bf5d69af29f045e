/*
 * Exception type carrying only a message; DefaultStore raises it when authorization denies stored
 * content.
 */
package com.evtetec.store

class StoreException(message: String) : Exception(message)
