/*
 * Registers each mParticle module id with its kit class on the options builder. An empty map
 * returns the builder untouched and leaves the kit configuration unset.
 */
package com.evtetec.telx.mparticle

import com.mparticle.MParticleOptions
import com.mparticle.configuration
import com.mparticle.kits.KitIntegration
import com.mparticle.kits.KitOptions

fun MParticleOptions.Builder.applyKits(
    kits: Map<Int, Class<out KitIntegration>>
): MParticleOptions.Builder {
    if (kits.isEmpty()) {
        return this
    }

    val kitOptions = KitOptions().apply {
        kits.forEach { (modId, clazz) ->
            addKit(modId, clazz)
        }
    }

    return configuration(kitOptions)
}
