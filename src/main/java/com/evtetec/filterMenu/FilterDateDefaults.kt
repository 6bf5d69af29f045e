/*
 * Holds the YearMonth(-1, -1) value that the date range dialog treats as "no restored date".
 */
package com.evtetec.filterMenu

import com.evtetec.model.core.PartialDate

val defaultDate = PartialDate.YearMonth(-1, -1)
