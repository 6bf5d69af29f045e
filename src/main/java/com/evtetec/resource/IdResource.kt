/*
 * IdResource refers to a drawable by its resource id.
 */
package com.evtetec.resource

import androidx.annotation.DrawableRes

data class IdResource(
    @DrawableRes val resId: Int
) : DrawableResource() {

    override fun toString(): String = "Id(id=$resId)"
}
