/*
 * Names the two periods a weather module can use: hourly or daily.
 */
package com.evtetec.model.abcnews

enum class TimePeriod {
    HOURLY,
    DAILY
}
