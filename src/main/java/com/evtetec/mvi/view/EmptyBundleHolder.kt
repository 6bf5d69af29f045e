/*
 * Exposes one shared, empty Bundle built once at file load.
 */
package com.evtetec.mvi.view

import android.os.Bundle
import androidx.core.os.bundleOf

val emptyBundle: Bundle
    get() = EMPTY_BUNDLE
private val EMPTY_BUNDLE: Bundle = bundleOf()
