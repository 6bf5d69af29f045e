/*
 * Either no scaling or linear scaling, whose peripheral factor defaults to 1.0.
 */
package com.evtetec.model.core

sealed class Scale {
    data object None : Scale()
    data class LinearScale(val peripheralScale: Float = 1.0f) : Scale()
}
