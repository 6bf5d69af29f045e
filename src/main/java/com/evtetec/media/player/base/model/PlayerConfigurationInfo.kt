/*
 * Pairs a data source description with a control configuration as one immutable value with
 * data-class equality.
 */
package com.evtetec.media.player.base.model

import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.walkman.model.DataSourceInfo

data class PlayerConfigurationInfo(
    val dataSourceInfo: DataSourceInfo,
    val controlConfiguration: ControlConfiguration,
)
