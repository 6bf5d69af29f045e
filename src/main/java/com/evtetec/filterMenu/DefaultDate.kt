/*
 * Sentinel year meaning that no picker year was restored from saved state.
 */
package com.evtetec.filterMenu

import com.evtetec.model.core.PartialDate

val unsetDate = PartialDate.Year(-1)
