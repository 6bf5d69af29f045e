package com.evtetec.model.core

/**
 * One option of a layout's view menu; the layout's view option item lists them as [FilterOption]s.
 */
typealias ViewOption = FilterOption
