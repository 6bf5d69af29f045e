/*
 * Stand-in for two options of MParticleOptions.Builder that the served mParticle core (5.11.2, the only version
 * served) lacks: a data plan to check events against, and kits registered in code (KitOptions). 5.11.2 checks no
 * data plan and finds its kits itself, so the builder takes both options and builds as 5.11.2 does.
 */
package com.mparticle

import com.mparticle.kits.KitOptions

fun MParticleOptions.Builder.dataplan(dataPlanId: String, dataPlanVersion: Int): MParticleOptions.Builder = this

fun MParticleOptions.Builder.configuration(kitOptions: KitOptions): MParticleOptions.Builder = this
