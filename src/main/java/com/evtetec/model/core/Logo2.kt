/*
 * An image logo, named by its URL, which may be null.
 */
package com.evtetec.model.core

data class Logo2(val url: String?)
