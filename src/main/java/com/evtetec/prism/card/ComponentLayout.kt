/*
 * Pairs a layout resource id with a function that builds the matching CardPresenter from a View.
 */
package com.evtetec.prism.card

import android.view.View
import androidx.annotation.LayoutRes

data class ComponentLayout<T : Card2> (
    @LayoutRes val layoutId: Int,
    val create: (View) -> CardPresenter<T>
)
