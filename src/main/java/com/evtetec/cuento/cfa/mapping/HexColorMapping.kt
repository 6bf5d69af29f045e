/*
 * Copies a raw HexColor's light and dark values into HexColors.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.model.core.HexColors

fun HexColor.toColor() = HexColors(light = this.light, dark = this.dark)
