/*
 * DrawableResource refers to a drawable either by resource id or by a Drawable instance.
 */
package com.evtetec.resource

import android.graphics.drawable.Drawable

sealed class DrawableResource {
    /**
     * fold calls isId for an IdResource and isReference for an InstanceResource.
     */
    inline fun <R> fold(
        isId: (Int) -> R,
        isReference: (Drawable) -> R
    ): R {
        return when (this) {
            is IdResource -> isId(resId)
            is InstanceResource -> isReference(drawable)
        }
    }
}
