/*
 * Closed set of source kinds; toString yields the name, e.g. CFA.
 */
package com.evtetec.media.datasource

abstract class DataSourceType private constructor(private val name: String) {
    object Cfa : DataSourceType("CFA")

    companion object {}
    override fun toString(): String = name
}
