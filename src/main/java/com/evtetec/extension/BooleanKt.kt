package com.evtetec.extension

/**
 * Null as false.
 */
fun Boolean?.isTrue() = this == true
