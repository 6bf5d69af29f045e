/*
 * Lists two election states, each paired with its lowercase string value.
 */
package com.evtetec.model.abcnews.elections

enum class ElectionStatus(val value: String?) {
    PROJECTED("projected"),
    CLOSED("closed")
}
