/*
 * InstanceResource wraps a Drawable instance that is already loaded.
 */
package com.evtetec.resource

import android.graphics.drawable.Drawable

data class InstanceResource(val drawable: Drawable) : DrawableResource() {

    override fun toString(): String = "Instance(drawable=$drawable)"
}
