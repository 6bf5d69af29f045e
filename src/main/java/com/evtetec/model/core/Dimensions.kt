package com.evtetec.model.core

/**
 * A set of 2D dimensions
 */
data class Dimensions(private val width: Int?, private val height: Int?)
