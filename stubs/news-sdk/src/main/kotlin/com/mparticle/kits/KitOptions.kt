/*
 * Stand-in for mParticle's KitOptions (com.mparticle.kits), which the served core does not hold:
 * the kits that the app registers in code, by kit id.
 */
package com.mparticle.kits

class KitOptions {
    val kits: MutableMap<Int, Class<out KitIntegration>> = mutableMapOf()

    fun addKit(kitId: Int, type: Class<out KitIntegration>): KitOptions = apply { kits[kitId] = type }
}
