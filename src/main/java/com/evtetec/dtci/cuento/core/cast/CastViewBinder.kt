/*
 * Contract for inflating a cast-enabled layout's view binding and for filling the cast button and
 * mini controller ViewStubs it contains.
 */
package com.evtetec.dtci.cuento.core.cast

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding

interface CastViewBinder {
    fun inflateCastBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ): ViewBinding

    fun bindCastButton(castButtonViewStub: ViewStub)

    fun bindMiniController(miniControllerViewStub: ViewStub)
}
