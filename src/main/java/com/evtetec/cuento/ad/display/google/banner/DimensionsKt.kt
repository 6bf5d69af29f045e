package com.evtetec.cuento.ad.display.google.banner

import androidx.annotation.Px

/**
 * Returns the value unchanged, so toDp() does no unit conversion.
 */
@Px
internal fun Int.asDp(): Int {
    return this

}
