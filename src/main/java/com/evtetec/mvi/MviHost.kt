package com.evtetec.mvi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * Represents a tooling dependent host for a view binding based or compose based view.
 */
interface MviHost {
    /**
     * The connector adds the cycle and lifecycle-relay observers to this lifecycle.
     */
    val lifecycle: Lifecycle

    interface ViewBindingHost : MviHost {
        /**
         * The root of the returned binding becomes the view that attach returns.
         */
        fun inflateBinding(
            @StyleRes themeId: Int,
            viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
        ): ViewBinding
    }

    /**
     * A null result from setContent makes attach fail with a NullPointerException.
     */
    interface ComposeHost : MviHost {
        /**
         * Represents the callback for the MVI library to provide control of the setContent() function
         * of the host.
         */
        fun setContent(composition: @Composable () -> Unit): View?
    }
}
