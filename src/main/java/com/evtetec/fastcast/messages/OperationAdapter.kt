/*
 * Maps each Operation to and from its short string code for Moshi, reading any unrecognized code
 * as UNKNOWN.
 */
package com.evtetec.fastcast.messages

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OperationAdapter {
    private val operationsByCode = Operation.entries.associateBy { it.code }

    @FromJson
    fun fromJson(code: String) = operationsByCode[code] ?: Operation.UNKNOWN

    @ToJson
    fun toJson(operation: Operation) = operation.code
}
