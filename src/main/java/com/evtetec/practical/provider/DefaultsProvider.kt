package com.evtetec.practical.provider

import androidx.compose.runtime.Stable
import com.evtetec.practical.defaults.CaptionComponentConfiguration

/**
 * Stable: Compose may assume that changes to defaults are observable.
 */
@Stable
interface DefaultsProvider {

    val defaults: CaptionComponentConfiguration

}
